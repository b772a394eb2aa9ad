package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import apkmanager.stringen.v1.Habb89b46;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Media helpers: constants, value clamping and scaling, date-time parsing, zlib inflation and handlers. */
public final class HexUtils {
    public static final String DEVICE = Build.DEVICE;
    public static final String TEXT = Habb89b46._se_v1("").intern();
    public static final String label = Habb89b46._se_v1("").intern();
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static int constrain(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** value * multiplier / divisor, rounded with the given mode. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }

    public static long sampleCountToDurationUs(long sampleCount, int sampleRate) {
        return scaleLargeValue(sampleCount, 1000000L, sampleRate, RoundingMode.DOWN);
    }

    /** Parses an xs:dateTime value into milliseconds since the epoch (UTC when no offset is given). */
    public static long decode(String value) {
        TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parse(value.trim());
        Instant instant = parsed.isSupported(ChronoField.OFFSET_SECONDS)
                ? OffsetDateTime.from(parsed).toInstant()
                : LocalDateTime.from(parsed).toInstant(ZoneOffset.UTC);
        return instant.toEpochMilli();
    }

    /** A Handler on the current thread's looper, or the main looper when the thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** Inflates zlib data from input into output; false when the input is not zlib data or cannot be inflated. */
    public static boolean inflate(BitReader input, BitReader output, Inflater inflater) {
        if (input.bytesLeft() <= 0 || input.peekUnsignedByte() != 0x78) {
            return false;
        }
        if (output.data.length < input.bytesLeft()) {
            output.data = new byte[2 * input.bytesLeft()];
        }
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(output.data, size, output.data.length - size);
                if (inflater.finished()) {
                    output.reset(output.data, size);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == output.data.length) {
                    output.data = Arrays.copyOf(output.data, output.data.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
