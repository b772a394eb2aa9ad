package unnamed;

/** One decoded subtitle sample: its start time and its encoded cues. */
public class CachedRecord {
    public final long timeUs;
    public final byte[] data;

    public CachedRecord(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
