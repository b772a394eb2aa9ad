/*
 * Holds thin wrappers: constrain, clamp, scale and createHandler forward to HexUtils, while the
 * other methods format numbers and bytes as text.
 */
package unnamed;

import android.os.Handler;

import java.math.RoundingMode;

/** Number, text and handler helpers. */
public final class MathUtils {
    public static final String DEFAULT_TEXT = "";
    public static final String DEVICE_INFO = "";
    public static final String defaultLabel = "";

    public static long constrain(long value, long min, long max) {
        return HexUtils.constrainValue(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return HexUtils.constrainValue(value, min, max);
    }

    public static long scale(long value, long multiplier, long divisor, RoundingMode mode) {
        return HexUtils.scaleLargeValue(value, multiplier, divisor, mode);
    }

    public static String intToString(int value) {
        // Writes base 36 with lowercase digits, so 35 gives "z" and 36 gives "10"; negatives get a
        // leading minus.
        return Integer.toString(value, 36);
    }

    public static String describeType(int trackType) {
        return Integer.toString(trackType);
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so {0x0A, (byte) 0xFF} gives
     * "0aff"; the masks undo the sign extension of negative bytes.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            builder.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16));
            builder.append(Character.forDigit(bytes[i] & 0xF, 16));
        }
        return builder.toString();
    }

    public static Handler createHandler(Handler.Callback callback) {
        return HexUtils.createHandler(callback);
    }
}
