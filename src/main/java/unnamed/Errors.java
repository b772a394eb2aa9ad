package unnamed;

/** Argument failures of the plugin handlers. */
public final class Errors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
