/*
 * Answers each segment-index query as if the whole period were one segment. The segment number,
 * first segment and start time are always 0, both counts are 1, the index is explicit, and
 * getSegmentRange returns the stored range.
 */
package unnamed;

/** The segment index of a representation that is one segment: the whole resource. */
public final class IndexEntry implements LongArithmetic {
    public final int kind;
    public final ByteRange uri;

    public IndexEntry(int kind, ByteRange uri) {
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public long getSegmentNum(long timeUs, long periodDurationUs) {
        // Every time maps to segment 0, whatever the period duration.
        return 0L;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUs) {
        return -9223372036854775807L;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs) {
        return 0L;
    }

    @Override
    public long getTimeUs(long segmentNum) {
        return 0L;
    }

    @Override
    public long getAvailableSegmentCount(long periodDurationUs, long nowUs) {
        return 1L;
    }

    @Override
    public long getSegmentCount(long periodDurationUs) {
        return 1L;
    }

    @Override
    public long getDurationUs(long segmentNum, long periodDurationUs) {
        // The only segment spans the whole period, so a 10,000,000 us period gives 10,000,000 for
        // any segment number.
        return periodDurationUs;
    }

    @Override
    public ResultValue getSegmentRange(long segmentNum) {
        return uri;
    }
}
