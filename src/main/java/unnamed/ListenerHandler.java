package unnamed;

/** Hands a renderer's events to its listener. */
public final class ListenerHandler {
    public final PlayerCallbacks listener;

    public ListenerHandler(PlayerCallbacks listener) {
        this.listener = listener;
    }
}
