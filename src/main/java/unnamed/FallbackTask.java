/*
 * Adds nothing to ContentBase and carries only inherited behaviour.
 */
package unnamed;

public final class FallbackTask extends ContentBase {
}
