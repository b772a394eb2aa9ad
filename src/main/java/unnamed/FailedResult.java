package unnamed;

/** A completion state that holds the exception a coroutine ended with. */
public class FailedResult {
    public final Throwable cause;
    public boolean handled;

    public FailedResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
