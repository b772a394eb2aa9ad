/*
 * Gathers small static helpers that share no state: string concatenation in fixed orders, ordinal
 * arrays for enums kept as ints, a null check, a warning log, and wrappers that build failed
 * kotlin Results.
 */
package unnamed;

import android.util.Log;

import kotlin.ResultKt;

/** Message building, enum ordinals and failure results. */
public final class ConfigUtil {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder, so the builder still holds part and suffix after the call.
     */
    public static String appendAndBuild(StringBuilder builder, String part, String suffix) {
        return builder.append(part).append(suffix).toString();
    }

    public static String format(String format, String argument) {
        return PacketUtil.format(format, argument);
    }

    public static String formatValue(String prefix, String value) {
        return prefix + value;
    }

    /**
     * The int goes after the prefix: describe(7, "type ") gives "type 7".
     */
    public static String describe(int value, String prefix) {
        return prefix + value;
    }

    public static String describeType(int value, String prefix) {
        return prefix + value;
    }

    public static String formatMessage(int value, String prefix) {
        return prefix + value;
    }

    public static String formatNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String indexMessage(int index, String prefix) {
        return prefix + index;
    }

    public static String joinMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * from goes before middle and to after it: rangeMessage("[", ", ", 2, 5) gives "[2, 5".
     */
    public static String rangeMessage(String prefix, String middle, int from, int to) {
        return prefix + from + middle + to;
    }

    /** The values of an enum kept as ints: 1..count. */
    public static int[] ordinals(int count) {
        // Values start at 1, not 0: ordinals(3) gives {1, 2, 3}; a count of 0 gives an empty
        // array, and a negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * Returns the varargs array itself, so the caller gets back the array it passed, not a copy.
     */
    public static int[] of(int... values) {
        return values;
    }

    public static int ordinalOf(Object value) {
        // Throws ClassCastException when the value is not an enum, and NullPointerException when
        // it is null.
        return ((Enum) value).ordinal();
    }

    /** Null check of a value read from a map. */
    public static void check(Object value) {
        // getClass on null throws NullPointerException; for any other value the call does nothing.
        value.getClass();
    }

    public static void logUnknown(int value, String message, String tag) {
        // The value is appended after the message and logged at warning level under the given tag.
        Log.w(tag, message + value);
    }

    /** A failed kotlin Result holding the error. */
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /**
     * Gives the same result as createFailure; no logging or other reporting is done.
     */
    public static Object reportFailure(Throwable error) {
        return createFailure(error);
    }

    public static Object reportError(Throwable error) {
        return createFailure(error);
    }
}
