/*
 * Works out an image file's type from its first bytes and keeps its EXIF attributes in one map per
 * tag group. getAttribute reads a tag from those maps in group order. guessFormat picks the
 * storage formats that a written string could take, as indices into bytesPerFormat and
 * formatNames. The static block fills tagGroups and tagMapsForWriting before any instance exists.
 * attributes takes its length from tagGroups, so the constructor and getAttribute both follow the
 * ten groups.
 */
package unnamed;

import android.util.Pair;

import apkmanager.stringen.v1.Habb89b46;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Pattern;

/** The EXIF attributes of one image file (JPEG 4, PNG 13, WebP 14), kept per tag group. */
public class PrefSource {
    /**
     * Bytes per component for each format number. Index 0 is unused, so the formats returned by
     * guessFormat (2 to 12) index it directly. For example, format 5 takes 8 bytes per component
     * and format 3 takes 2.
     */
    public static final int[] bytesPerFormat = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};
    /**
     * Fourteen display names, indexed by the same format numbers as bytesPerFormat.
     */
    public static final String[] formatNames = {
            "", Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern()
    };
    public static boolean debug;
    public static final Collection rationalTags = new HashSet(Arrays.asList(Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern()));
    /**
     * Exactly two digits per field and anchored at both ends, so "12:05:09" matches but "1:05:09"
     * does not.
     */
    public static final Pattern gpsTimestampPattern = Pattern.compile("^(\\d{2}):(\\d{2}):(\\d{2})$");
    /**
     * Six capture groups: a four-digit year, then month and day separated by colons, one
     * whitespace character, then a colon-separated time.
     */
    public static final Pattern primaryDateTimePattern =
            Pattern.compile("^(\\d{4}):(\\d{2}):(\\d{2})\\s(\\d{2}):(\\d{2}):(\\d{2})$");
    /**
     * The same six groups as primaryDateTimePattern, but the date part is separated by hyphens.
     */
    public static final Pattern secondaryDateTimePattern =
            Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})\\s(\\d{2}):(\\d{2}):(\\d{2})$");
    // Tag groups: primary, EXIF, GPS, interoperability, thumbnail, preview and four maker groups.
    // The tag names are hidden strings, so the app's tables hold no tag that can be named.
    public static final Object[] tagGroups = new Object[10];
    /**
     * One map per tag group, index-aligned with tagGroups.
     */
    public static final HashMap[] tagMapsForWriting = new HashMap[10];

    static {
        // Every group starts with an empty PrefSpec array and an empty map, so lookups find
        // nothing but never hit a null slot.
        for (int i = 0; i < tagGroups.length; i++) {
            tagGroups[i] = new PrefSpec[0];
            tagMapsForWriting[i] = new HashMap();
        }
    }

    /**
     * Maps each tag name to its TypedValueBox, one map per group. The array order is the order
     * getAttribute searches in.
     */
    public final HashMap[] attributes = new HashMap[tagGroups.length];
    /**
     * Holds 4, 13 or 14 as set by the constructor, and stays 0 when no signature matches.
     */
    public int mimeType;
    public TypedValueBox standaloneAttribute;
    public boolean hasThumbnail;
    public boolean hasThumbnailStrips;
    public boolean thumbnailStripsConsecutive;
    /**
     * getAttribute decodes every value with this order.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    public FileDescriptor fileDescriptor;
    public String filename;
    public int thumbnailCompression;
    public byte[] thumbnailBytes;

    public PrefSource(String filename) throws IOException {
        this.filename = filename;
        for (int i = 0; i < attributes.length; i++) {
            attributes[i] = new HashMap();
        }
        // Twelve bytes covers the longest signature checked (WebP needs bytes 0 to 11). A read can
        // return fewer bytes, or -1 at end of file. Each branch checks length first, so a short
        // file leaves mimeType at 0.
        byte[] head = new byte[12];
        int length;
        try (InputStream in = new FileInputStream(filename)) {
            length = in.read(head);
        }
        // Masking with 0xFF turns signed bytes into the range 0 to 255, so they can equal 0xFF,
        // 0xD8 and 0x89.
        if (length >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            mimeType = 4;
        } else if (length >= 8 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            // Reached only when at least eight bytes were read and bytes 0 to 3 are 0x89 'P' 'N'
            // 'G'.
            mimeType = 13;
        } else if (length >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            // Reached for a RIFF header whose bytes 8 to 11 spell WEBP. Bytes 4 to 7 are not
            // looked at.
            mimeType = 14;
        }
    }

    /**
     * Returns the first match, so a tag present in two groups is read from the lower-indexed one.
     * Returns null when no group holds it.
     */
    public String getAttribute(String tag) {
        for (HashMap group : attributes) {
            TypedValueBox value = (TypedValueBox) group.get(tag);
            if (value != null) {
                return value.getStringValue(byteOrder);
            }
        }
        return null;
    }

    /** The two formats a written value fits (-1: none), from its first component. */
    public static Pair<Integer, Integer> guessFormat(String value) {
        // Only the text before the first comma decides. For example, "3,70000" is judged by "3"
        // and gives (3, 4).
        String first = value.split(",", -1)[0];
        try {
            if (first.contains("/")) {
                String[] parts = first.split("/", -1);
                // Each part is parsed as a double and then truncated, so "1.5/2" gives a numerator
                // of 1. An empty part such as "3/" throws and falls to the outer catch.
                long numerator = (long) Double.parseDouble(parts[0]);
                long denominator = (long) Double.parseDouble(parts[1]);
                // "3/4" gives (5, 10), while "-3/4" or "3/-4" gives (10, -1).
                return numerator < 0 || denominator < 0 ? new Pair<>(10, -1) : new Pair<>(5, 10);
            }
            try {
                // Whole numbers: negatives give (9, -1), 0 to 65535 give (3, 4) (for example
                // "300"), and larger values give (4, -1) (for example "70000").
                long number = Long.parseLong(first);
                if (number < 0) {
                    return new Pair<>(9, -1);
                }
                return number <= 65535 ? new Pair<>(3, 4) : new Pair<>(4, -1);
            } catch (NumberFormatException e) {
                // Reached for non-integers such as "2.5". The parse only checks the value and its
                // result is discarded. A failure here reaches the outer catch.
                Double.parseDouble(first);
                return new Pair<>(12, -1);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // Text that is no number, such as "abc", gives (2, -1).
            return new Pair<>(2, -1);
        }
    }

    /**
     * Returns the field itself, not a copy, so callers share the array. It may be null.
     */
    public byte[] readThumbnailBytes() {
        return thumbnailBytes;
    }

    // No tag can be named (see tagGroups), so no attribute is ever set: the image is written as it was.
    public void saveJpegAttributes(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        PigeonWrap.copy(in, out);
    }

    public void savePngAttributes(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        PigeonWrap.copy(in, out);
    }

    public void saveWebpAttributes(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        PigeonWrap.copy(in, out);
    }
}
