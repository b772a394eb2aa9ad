package unnamed;

/** A window index and the media period id of an event. */
public final class EventPair {
    public final int first;
    public final MediaPeriodId second;

    public EventPair(int first, MediaPeriodId second) {
        this.first = first;
        this.second = second;
    }
}
