package unnamed;

/** State check failure; also the logger type of the native library loader. */
public final class StateChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
