package unnamed;

/** State check failure; also the logger type of the native library loader. */
public class StateChecks {
    public static void fail(String message) {
        Log2.throwIllegalState(message);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }
}
