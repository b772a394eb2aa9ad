/*
 * Declares an empty public class in the package, with no fields or methods.
 */
package unnamed;

public class HandlerContext {
}
