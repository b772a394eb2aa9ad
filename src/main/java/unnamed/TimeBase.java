package unnamed;

/** A seek map of a stream that cannot seek: it always starts from the beginning. */
public class TimeBase implements Timeline {
    public final long durationUs;

    public TimeBase(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public ValuePair getSeekPoints(long timeUs) {
        Value start = new Value(0L, 0L);
        return new ValuePair(start, start);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
