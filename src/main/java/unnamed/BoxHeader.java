package unnamed;

import java.io.IOException;

public final class BoxHeader {
    public final long size;
    public final int type;

    /**
     * Unlike the two-argument constructor, this one does not check that size is non-negative.
     */
    public BoxHeader(int i, long j, boolean z) {
        this.type = i;
        this.size = j;
    }

    public BoxHeader(long j, int i) {
        // A negative size fails the precondition.
        Preconditions.checkArgument(j >= 0);
        this.type = i;
        this.size = j;
    }

    public static BoxHeader read(SampleInput input, BitReader bitReader) throws IOException {
        // peek throws IOException if fewer than 8 bytes remain. Rewinding to 0 makes both
        // reads start at the header.
        input.peek(bitReader.data, 0, 8);
        bitReader.setPosition(0);
        // The first value read becomes the type and the second the size.
        return new BoxHeader(bitReader.readInt(), Integer.toUnsignedLong(Integer.reverseBytes(bitReader.readInt())), false);
    }

    /**
     * Only types 0 and 1 count as valid.
     */
    public boolean isValid() {
        int i = this.type;
        return i == 0 || i == 1;
    }
}
