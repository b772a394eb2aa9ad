package unnamed;

/** Turns 90 kHz stream timestamps into microseconds on the player's clock, shifted by an offset. */
public class TimestampConverter {
    public long timestampOffsetUs;

    public TimestampConverter(long timestampOffsetUs) {
        this.timestampOffsetUs = timestampOffsetUs;
    }

    public long adjust(long pts90kHz) {
        return pts90kHz * 1000000L / 90000L + timestampOffsetUs;
    }
}
