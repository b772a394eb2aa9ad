/*
 * Reads unsigned big-endian values from a byte array and advances position; limit starts at the
 * array length and only bytesLeft consults it.
 */
package unnamed;

/** A byte array read from a position up to a limit. */
public final class PacketBuffer {
    public final byte[] data;
    public int position;
    public int limit;

    public PacketBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * Count is not checked against limit, and a negative count moves position back.
     */
    public void skipBytes(int count) {
        position += count;
    }

    /**
     * Same value as readUnsignedByte, but position stays where it is.
     */
    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        // Big-endian: bytes 0x01 0x02 0x03 0x04 give 0x01020304; the long result keeps high values
        // positive, so 0xFF 0xFF 0xFF 0xFF gives 4294967295.
        long value = (data[position] & 0xFFL) << 24 | (data[position + 1] & 0xFFL) << 16
                | (data[position + 2] & 0xFFL) << 8 | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }
}
