package unnamed;

/** An analytics event without values; kind names it. */
public final class EventAction implements Listener3 {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        // the analytics listeners' methods are not part of the app
    }
}
