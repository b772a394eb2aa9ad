package unnamed;

/** A channel result for a closed channel, and the state of a job that completed with an error. */
public class Failure extends Closed {
    public final Throwable cause;
    public boolean handled;

    public Failure(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
