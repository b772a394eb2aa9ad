/*
 * Builds EXIF attribute values from strings, integers or fractions and turns them back into text.
 * Each factory writes its components into a byte array in the given byte order and records a
 * format code and component count; getStringValue reads them back by the same format code. Array
 * sizes come from PrefSource.bytesPerFormat, indexed by format.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** An encoded EXIF attribute value: its bytes, format and number of components. */
public class TypedValueBox {
    public final byte[] bytes;
    public final int format;
    public final int numberOfComponents;

    public TypedValueBox(byte[] bytes, int format, int numberOfComponents) {
        this.bytes = bytes;
        this.format = format;
        this.numberOfComponents = numberOfComponents;
    }

    /**
     * Format 1 keeps the ASCII bytes with no trailing NUL; the count equals the byte length.
     */
    public static TypedValueBox ofByteString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        return new TypedValueBox(bytes, 1, bytes.length);
    }

    public static TypedValueBox ofString(String value) {
        // Format 2 appends a NUL, so "abc" gives 4 bytes and a count of 4.
        byte[] ascii = (value + '\0').getBytes(StandardCharsets.US_ASCII);
        return new TypedValueBox(ascii, 2, ascii.length);
    }

    public static TypedValueBox ofUnsignedShorts(int[] values, ByteOrder byteOrder) {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[PrefSource.bytesPerFormat[3] * values.length]).order(byteOrder);
        for (int value : values) {
            // Only the low 16 bits of each value are written, so 70000 is stored as 4464.
            buffer.putShort((short) value);
        }
        return new TypedValueBox(buffer.array(), 3, values.length);
    }

    public static TypedValueBox ofUnsignedLongs(long[] values, ByteOrder byteOrder) {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[PrefSource.bytesPerFormat[4] * values.length]).order(byteOrder);
        for (long value : values) {
            // Only the low 32 bits are kept; getStringValue reads them back unsigned, so
            // 4294967295 round-trips.
            buffer.putInt((int) value);
        }
        return new TypedValueBox(buffer.array(), 4, values.length);
    }

    public static TypedValueBox ofFractions(Fraction[] values, ByteOrder byteOrder) {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[PrefSource.bytesPerFormat[5] * values.length]).order(byteOrder);
        for (Fraction value : values) {
            // Each fraction takes two 32-bit ints, numerator then denominator; the count is of
            // fractions, not ints.
            buffer.putInt((int) value.numerator);
            buffer.putInt((int) value.denominator);
        }
        return new TypedValueBox(buffer.array(), 5, values.length);
    }

    /** The value as text: ASCII up to the first NUL, or the numbers joined by ",". */
    public String getStringValue(ByteOrder byteOrder) {
        // Format 7 bytes are read as text too; a value with no NUL uses the whole array.
        if (format == 1 || format == 2 || format == 7) {
            int end = 0;
            while (end < bytes.length && bytes[end] != 0) {
                end++;
            }
            return new String(bytes, 0, end, StandardCharsets.US_ASCII);
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(byteOrder);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < numberOfComponents; i++) {
            if (i > 0) {
                text.append(',');
            }
            // Formats 3 and 4 are masked to read unsigned, format 9 stays signed, 5 and 10 print
            // as numerator/denominator; an unlisted format makes the whole result null.
            switch (format) {
                case 3:
                    text.append(buffer.getShort() & 0xFFFF);
                    break;
                case 4:
                    text.append(buffer.getInt() & 0xFFFFFFFFL);
                    break;
                case 5:
                case 10:
                    text.append(buffer.getInt()).append('/').append(buffer.getInt());
                    break;
                case 9:
                    text.append(buffer.getInt());
                    break;
                case 12:
                    text.append(buffer.getDouble());
                    break;
                default:
                    return null;
            }
        }
        return text.toString();
    }
}
