/*
 * Timing source with fixed answers: every position maps to time 0, data starts at 0 with end -1,
 * and the bitrate is the constant 0x80000001; only the duration given to the constructor varies.
 */
package unnamed;

public final class StaticTimeline extends TimeBase implements Timeline2 {
    @Override
    public final long getTimeUs(long position) {
        return 0;
    }

    @Override
    public final long getDataEndPosition() {
        return -1;
    }

    @Override
    public final long getDataStartPosition() {
        return 0;
    }

    @Override
    public final int getAverageBitrate() {
        return 0x80000001;
    }

    public StaticTimeline(long durationUs) {
        super(durationUs);
    }
}
