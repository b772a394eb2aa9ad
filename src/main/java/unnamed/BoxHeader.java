package unnamed;

import java.io.IOException;

public final class BoxHeader {
    public final long size;
    public final int type;

    /**
     * Unlike the two-argument constructor, this one does not check that size is non-negative.
     */
    public BoxHeader(int type, long size, boolean unused) {
        this.type = type;
        this.size = size;
    }

    public BoxHeader(long size, int type) {
        // A negative size fails the precondition.
        Preconditions.checkArgument(size >= 0);
        this.type = type;
        this.size = size;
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
        int type = this.type;
        return type == 0 || type == 1;
    }
}
