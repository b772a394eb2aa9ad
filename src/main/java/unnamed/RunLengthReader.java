package unnamed;

/** Reads bits from a byte array, most significant bit first. */
public final class RunLengthReader {
    public byte[] data = new byte[0];
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    /** Reads the bytes of the reader from its position to its limit. */
    public void readFrom(BitReader reader) {
        this.data = reader.data;
        this.byteOffset = reader.position;
        this.bitOffset = 0;
        this.byteLimit = reader.limit;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (this.data[this.byteOffset] >> (7 - this.bitOffset)) & 1;
            value = value << 1 | bit;
            if (++this.bitOffset == 8) {
                this.bitOffset = 0;
                this.byteOffset++;
            }
        }
        return value;
    }

    public void byteAlign() {
        if (this.bitOffset != 0) {
            this.bitOffset = 0;
            this.byteOffset++;
        }
    }
}
