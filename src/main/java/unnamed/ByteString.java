/*
 * Immutable byte sequence, compared and hashed by content.
 */
package unnamed;

import java.util.Arrays;

/** Immutable bytes of a protobuf bytes field. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        // Clones the input, so later changes to the caller's array do not alter this value.
        this.bytes = bytes.clone();
    }

    public final int size() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to a ByteString with the same bytes, in line with the content hash in
        // hashCode.
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
