/*
 * Value key made of a type, an offset, a length and a byte array, with equals and hashCode both
 * defined over all four fields.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] data;
    public final int length;
    public final int offset;
    public final int type;

    public ByteArrayKey(int type, int offset, int length, byte[] data) {
        this.type = type;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                ByteArrayKey byteArrayKey = (ByteArrayKey) obj;
                if (this.type != byteArrayKey.type || this.offset != byteArrayKey.offset || this.length != byteArrayKey.length || !Arrays.equals(this.data, byteArrayKey.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as ((h + 31*type)*31 + offset)*31 + length, where h is the array's content
        // hash; for type 1, offset 2 and length 3 this gives 961h + 29856, wrapping on int
        // overflow.
        return (((((Arrays.hashCode(this.data) + (this.type * 31)) * 31) + this.offset) * 31) + this.length);
    }
}
