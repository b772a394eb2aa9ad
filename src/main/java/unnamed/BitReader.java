/*
 * Cursor over a byte array: reset or setData installs the array and limit and rewinds to 0, and
 * each read consumes bytes from position onward, most significant byte first. Reads do not consult
 * limit, so callers compare bytesLeft first; only the array's end raises an exception.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A byte array with a read position and a limit; reads big-endian values. */
public final class BitReader {
    public byte[] data;
    public int position;
    public int limit;

    public BitReader() {
        this.data = new byte[0];
    }

    public BitReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Makes the array at least {@code limit} long, with position 0. */
    public void reset(int limit) {
        // Reuses the current array when it is already at least limit bytes, so repeated resets do
        // not allocate; old contents stay in place.
        reset(this.data.length < limit ? new byte[limit] : this.data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setData(byte[] data, int limit) {
        reset(data, limit);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }

    public int peekUnsignedByte() {
        return this.data[this.position] & 0xFF;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates operands left to right, so the first byte read becomes the high byte:
        // 0x01 then 0x02 gives 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public long readUnsignedInt() {
        // Masking to 32 bits keeps a set top bit positive: bytes FF FF FF FF give 4294967295
        // instead of -1.
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads an unsigned int that must fit in an int. */
    public int readUnsignedIntToInt() {
        int value = readInt();
        // A set top bit makes the int negative, e.g. 80 00 00 00 is Integer.MIN_VALUE, so the
        // value is rejected.
        if (value < 0) {
            throw new IllegalStateException(String.valueOf(value));
        }
        return value;
    }

    public String readString(int length) {
        return readString(length, StandardCharsets.UTF_8);
    }

    public String readString(int length, Charset charset) {
        // Decodes length bytes from position, then advances by the byte count rather than the
        // character count.
        String text = new String(this.data, this.position, length, charset);
        this.position += length;
        return text;
    }
}
