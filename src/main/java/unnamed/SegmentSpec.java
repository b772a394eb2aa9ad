package unnamed;

/** The segment base of a single-segment representation: where its index lies in the file. */
public final class SegmentSpec {
    public final long start;
    public final long length;

    public SegmentSpec(long start, long length) {
        this.start = start;
        this.length = length;
    }
}
