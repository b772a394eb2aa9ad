package unnamed;

/** Completion handler of a job: runs the actor's clean-up. */
public final class SessionCallback {
    public final SessionHandler handler;

    public SessionCallback(SessionHandler handler) {
        this.handler = handler;
    }

    public void invoke(Throwable cause) {
        this.handler.invoke(cause);
    }
}
