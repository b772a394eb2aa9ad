package unnamed;

/** Typed reply to a message sent on a message channel. */
public interface ResultCallback6 {
    void onResult(Object reply);
}
