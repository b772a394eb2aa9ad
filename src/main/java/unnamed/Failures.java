package unnamed;

/** State failures: a call in a state that does not allow it. */
public final class Failures {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
