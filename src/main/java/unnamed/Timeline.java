package unnamed;

/** A seek map: where to read from for a time. */
public interface Timeline {
    boolean isSeekable();

    ValuePair getSeekPoints(long timeUs);

    long getDurationUs();
}
