package unnamed;

/** A job that completes once with a value. */
public interface ChannelState {
    void attachParent(Object parent);

    /** A ClosedSignal while incomplete, else the completion value. */
    Object state();

    boolean complete(Object value);

    void onCompletion(boolean invokeImmediately, SessionCallback handler);
}
