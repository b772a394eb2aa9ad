package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number, text and handler helpers. */
public final class MathUtils {
    public static final String DEFAULT_TEXT = "";
    public static final String DEVICE_INFO = "";
    public static final String defaultLabel = "";

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    // value * multiplier / divisor without overflow, rounded as asked
    public static long scale(long value, long multiplier, long divisor, RoundingMode mode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, mode).longValue();
    }

    public static String intToString(int value) {
        return Integer.toString(value, 36);
    }

    public static String describeType(int trackType) {
        return Integer.toString(trackType);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            builder.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16));
            builder.append(Character.forDigit(bytes[i] & 0xF, 16));
        }
        return builder.toString();
    }

    // a handler on the calling thread's looper, or on the main looper
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
