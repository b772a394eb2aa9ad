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
    public long add(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public long count() {
        return 0L;
    }

    @Override
    public long divide(long periodDurationUs, long nowUs) {
        return -9223372036854775807L;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public long multiply(long periodDurationUs, long nowUs) {
        return 0L;
    }

    @Override
    public long negate(long segmentNum) {
        return 0L;
    }

    @Override
    public long remainder(long periodDurationUs, long nowUs) {
        return 1L;
    }

    @Override
    public long shiftLeft(long periodDurationUs) {
        return 1L;
    }

    @Override
    public long subtract(long segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public ResultValue toResult(long segmentNum) {
        return uri;
    }
}
