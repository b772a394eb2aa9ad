/*
 * Throws IllegalArgumentException with the given message and never returns normally.
 */
package unnamed;

/** Argument check failure. */
public class ArgChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
