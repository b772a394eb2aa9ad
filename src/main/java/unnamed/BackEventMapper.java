/*
 * Mixes an instance role with static helpers: the three track-output methods accept a format,
 * sample data and metadata and ignore them, while the static methods copy a back event, wrap one
 * value in a single-element list, compare and hash values by content, and log at info or warning
 * level. The equal and hash methods recurse into lists and maps, so nested structures compare and
 * hash consistently.
 */
package unnamed;

import android.util.Log;
import android.window.BackEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Small helpers: back-event mapping, one-element lists, equality and hashing, and logging; an instance is a track output that drops what it gets. */
public class BackEventMapper {
    public void setFormat(ChannelConfig format) {
    }

    public void writeData(int length, PacketBuffer data) {
    }

    public void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }

    public static BackEventData map(BackEvent event) {
        return new BackEventData(event.getTouchX(), event.getTouchY(), event.getProgress(), event.getSwipeEdge());
    }

    /**
     * Returns an immutable single-element list; the three methods below only forward here.
     */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List singleton(Object element) {
        return listOf(element);
    }

    public static List wrap(Object element) {
        return listOf(element);
    }

    public static List wrapResult(Object element) {
        return listOf(element);
    }

    // Deep, as pigeon's data classes compare: arrays, lists and maps by content.
    public static boolean equal(Object first, Object second) {
        // Lists match when their sizes are equal and each pair at the same index matches
        // recursively; the loop stops at the first mismatch.
        if (first instanceof List && second instanceof List) {
            List a = (List) first;
            List b = (List) second;
            boolean same = a.size() == b.size();
            for (int i = 0; same && i < a.size(); i++) same = equal(a.get(i), b.get(i));
            return same;
        }
        if (first instanceof Map && second instanceof Map) {
            Map a = (Map) first;
            Map b = (Map) second;
            boolean same = a.size() == b.size();
            // Maps match when their sizes are equal and each key of the first is in the second
            // with a matching value; keys compare with their own equals.
            for (Object key : a.keySet()) same = same && b.containsKey(key) && equal(a.get(key), b.get(key));
            return same;
        }
        // Other values, arrays included, fall to Objects.deepEquals, so two int arrays with the
        // same elements are equal.
        return Objects.deepEquals(first, second);
    }

    public static int hash(Object value) {
        if (value instanceof List) {
            int result = 1;
            for (Object item : (List) value) result = 31 * result + hash(item);
            return result;
        }
        if (value instanceof Map) {
            int result = 0;
            // Entries are summed, so the result does not depend on iteration order; the expression
            // groups as (hash(key) * 31) ^ hash(value).
            for (Object entry : ((Map) value).entrySet()) result += hash(((Map.Entry) entry).getKey()) * 31 ^ hash(((Map.Entry) entry).getValue());
            return result;
        }
        // Arrays hash by content through deepHashCode of a one-element wrapper.
        if (value != null && value.getClass().isArray()) return Arrays.deepHashCode(new Object[] {value});
        return value == null ? 0 : value.hashCode();
    }

    public static Object firstOrDefault(List list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    public static Object last(List list) {
        // Throws IndexOutOfBoundsException on an empty list, whereas firstOrDefault returns the
        // default.
        return list.get(list.size() - 1);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
