package unnamed;

/** The format chunk of a WAV file: frame rate and bytes per block. */
public final class SegmentFormat {
    public final int rate;
    public final int blockSize;

    public SegmentFormat(int rate, int blockSize) {
        this.rate = rate;
        this.blockSize = blockSize;
    }
}
