package unnamed;

/** An analytics event with its time and decoder counters; kind names it. */
public final class StampedAction implements Listener3 {
    public final EventStamp stamp;
    public final Delta counters;
    public final int kind;

    public StampedAction(EventStamp stamp, Delta counters, int kind) {
        this.stamp = stamp;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        // the analytics listeners' methods are not part of the app
    }
}
