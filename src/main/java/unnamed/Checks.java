/*
 * Static helpers: an argument check delegated to Preconditions, and an equality test that
 * tolerates null.
 */
package unnamed;

/** Argument check and null-safe equality. */
public final class Checks {
    public static void check(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and null against non-null is not; otherwise first.equals(second)
        // decides.
        return first == null ? second == null : first.equals(second);
    }
}
