package unnamed;

/** A seek map that forwards to another; its duration is getLength(), the wrapped duration unless overridden. */
public class TimelineWrapper implements Timeline {
    public final Timeline timeline;

    public TimelineWrapper(Timeline timeline) {
        this.timeline = timeline;
    }

    public long getLength() {
        return timeline.getDurationUs();
    }

    @Override
    public boolean isSeekable() {
        return timeline.isSeekable();
    }

    @Override
    public ValuePair getSeekPoints(long timeUs) {
        return timeline.getSeekPoints(timeUs);
    }

    @Override
    public long getDurationUs() {
        return getLength();
    }
}
