/*
 * Inherits the suspension-marker accessor from CoroutineIntrinsics and adds nothing.
 */
package unnamed;

public class CoroutineSingletons extends CoroutineIntrinsics {
}
