/*
 * Bundles unrelated helpers that share no instance state. `readSettings` copies tagged string
 * values from one `PrefSource` into another's attribute groups, converting each value to the
 * stored format. It then rewrites the backing file through a temporary copy and puts the old bytes
 * back if the write fails. Other static helpers copy a content `Uri` into the cache directory,
 * choose a retry delay or fallback for load errors, and delete text around the cursor so that
 * atomic spans are removed whole. The interface methods pick decoders and type codes by channel
 * name, and several of them only throw `UnsupportedOperationException`.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.system.Os;
import android.system.OsConstants;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import apkmanager.stringen.v1.Habb89b46;

import com.xitu.app.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;

public class UriHelper implements BufferWriter, Request2, RequestFactory, DecoderFactory, MethodCallHandler,
        StreamParser, OutputSink, PreferenceCallback {
    public static UriHelper instance;

    /**
     * Accepts and discards its argument, so the object it builds is the same as the one from the
     * no-argument constructor.
     */
    public UriHelper(Object ignored) {
    }

    /**
     * Runs in two phases. The first takes each tag whose value in `wrapper` is non-null,
     * normalises that value and stores it in the matching attribute groups of `rawSink`, or in its
     * standalone slot. The second rewrites the file or descriptor behind `rawSink` from those
     * groups. Any IOException from the second phase leaves the attribute groups already changed by
     * the first.
     */
    public static void readSettings(PrefSource wrapper, PrefSource rawSink) throws IOException {
        // The strings are resolved at runtime, and their order in this array is the order in which
        // tags are processed.
        String[] tags = new String[]{
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern()
        };
        // A tag with no value in `wrapper` is skipped completely, so this loop never removes an
        // entry that `rawSink` already holds.
        for (String tag : Arrays.asList(tags)) {
            if (wrapper.getAttribute(tag) != null) {
                String value = wrapper.getAttribute(tag);
                // These are read once per tag. `bytesPerFormat` sizes the packed buffers for
                // format codes 9, 10 and 12, and `attributes` holds one map per tag group.
                int[] bytesPerFormat = PrefSource.bytesPerFormat;
                boolean debug = PrefSource.debug;
                HashMap[] attributes = rawSink.attributes;
                // One tag is stored under a different name. It is swapped here, before any lookup,
                // so every later check and map key uses the replacement name.
                boolean isRenamedTag = Habb89b46._se_v1("").intern().equals(tag);
                String logTag = Habb89b46._se_v1("").intern();
                if (isRenamedTag) {
                    if (debug) {
                        Log.d(logTag, Habb89b46._se_v1("").intern());
                    }
                    tag = Habb89b46._se_v1("").intern();
                }
                // The same separator is used to tell whether a rational value is already in
                // fraction form and later to split each item into numerator and denominator.
                String rationalSeparator = Habb89b46._se_v1("").intern();
                if (value != null) {
                    boolean isRational = PrefSource.rationalTags.contains(tag);
                    String warnInfix = Habb89b46._se_v1("").intern();
                    String warnPrefix = Habb89b46._se_v1("").intern();
                    // A rational tag written as a plain decimal, with no separator, is turned into
                    // a fraction here. A value that already contains the separator is left as it
                    // is.
                    if (isRational && !value.contains(rationalSeparator)) {
                        try {
                            // An unparseable number throws NumberFormatException. It is caught
                            // below, and this tag is skipped with a warning.
                            double number = Double.parseDouble(value);
                            Fraction fraction;
                            // A magnitude of about 9.22e18 or more does not fit in a long
                            // numerator, so it is clamped to Long.MAX_VALUE/1 or Long.MIN_VALUE/1
                            // by sign.
                            if (!(number >= 9.223372036854776E18d) && !(number <= -9.223372036854776E18d)) {
                                // Continued fraction approximation of the value
                                double abs = Math.abs(number);
                                // The tolerance is relative, 1e-8 of the magnitude. For 0.0 it is
                                // 0, and the first step already gives 0/1 because the difference
                                // is exactly 0.
                                double tolerance = 1.0E-8d * abs;
                                double remainder = abs;
                                long lastNumerator = 1L;
                                long previousNumerator = 0L;
                                long lastDenominator = 0L;
                                long previousDenominator = 1L;
                                // This is a continued-fraction expansion of the absolute value.
                                // Example for 0.5: step one takes whole part 0 and gives 0/1,
                                // which misses by 0.5; step two takes whole part 2 and gives 1/2,
                                // which matches, so the result is 1/2.
                                while (true) {
                                    double fractionalPart = remainder % 1.0;
                                    long wholePart = (long) (remainder - fractionalPart);
                                    long numerator = wholePart * lastNumerator + previousNumerator;
                                    long denominator = wholePart * lastDenominator + previousDenominator;
                                    // Once the fractional part reaches 0 the remainder becomes
                                    // Infinity. That step is the exact match, so the loop stops
                                    // before the infinite remainder is used.
                                    remainder = 1.0 / fractionalPart;
                                    previousNumerator = lastNumerator;
                                    if (!(Math.abs(abs - (double) numerator / denominator) > tolerance)) {
                                        // The sign is taken from the original number and put only
                                        // on the numerator. The denominator stays positive, so
                                        // -0.5 becomes -1/2.
                                        fraction = new Fraction(number < 0.0 ? -numerator : numerator, denominator);
                                        break;
                                    }
                                    lastNumerator = numerator;
                                    previousDenominator = lastDenominator;
                                    lastDenominator = denominator;
                                }
                            } else {
                                fraction = new Fraction(number > 0.0d ? Long.MAX_VALUE : Long.MIN_VALUE, 1L);
                            }
                            // Later stages only see the fraction's string form, so the rational
                            // case below parses it back.
                            value = fraction.toString();
                        } catch (NumberFormatException e) {
                            // Nothing is stored for this tag. Any value it already had in
                            // `rawSink` stays as it was.
                            Log.w(logTag, new StringBuilder(warnPrefix).append(tag).append(warnInfix).append(value).toString());
                            continue;
                        }
                    } else if (tag.equals(Habb89b46._se_v1("").intern())) {
                        // The value must contain three numeric groups for the pattern, or the tag
                        // is skipped with a warning.
                        Matcher matcher = PrefSource.gpsTimestampPattern.matcher(value);
                        if (!matcher.find()) {
                            Log.w(logTag, new StringBuilder(warnPrefix).append(tag).append(warnInfix).append(value).toString());
                            continue;
                        }
                        // Each group goes through Integer.parseInt, so leading zeros are lost: a
                        // group "08" becomes 8 before the parts are joined with the separator and
                        // suffix.
                        int hours = Integer.parseInt(matcher.group(1));
                        String separator = Habb89b46._se_v1("").intern();
                        value = hours + separator + Integer.parseInt(matcher.group(2)) + separator
                                + Integer.parseInt(matcher.group(3)) + Habb89b46._se_v1("").intern();
                    } else if (Habb89b46._se_v1("").intern().equals(tag)
                            || Habb89b46._se_v1("").intern().equals(tag)
                            || Habb89b46._se_v1("").intern().equals(tag)) {
                        // These three tags accept only 19-character values that match one of two
                        // date-time patterns. Anything else is skipped with a warning.
                        boolean primaryMatch = PrefSource.primaryDateTimePattern.matcher(value).find();
                        boolean secondaryMatch = PrefSource.secondaryDateTimePattern.matcher(value).find();
                        if (value.length() != 19 || !primaryMatch && !secondaryMatch) {
                            Log.w(logTag, new StringBuilder(warnPrefix).append(tag).append(warnInfix).append(value).toString());
                            continue;
                        }
                        // A value in the secondary form is rewritten by replaceAll into the
                        // primary form's punctuation before it is stored.
                        if (secondaryMatch) {
                            value = value.replaceAll(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
                        }
                    }
                }
                // One tag is not always stored in the tag groups. Depending on the file type it
                // goes into `rawSink.standaloneAttribute` and then skips group storage.
                String standaloneTag = Habb89b46._se_v1("").intern();
                if (standaloneTag.equals(tag)) {
                    // This checks whether the tag is already stored in group 0 or group 5.
                    boolean present = attributes[0].containsKey(standaloneTag) || attributes[5].containsKey(standaloneTag);
                    int mimeType = rawSink.mimeType;
                    int length;
                    // The file type is sorted into three classes: type 4 is class 3, types 9, 12,
                    // 13 and 15 are class 2, and every other type is class 1, which always falls
                    // through to normal group storage.
                    if (mimeType != 4) {
                        if (mimeType != 9 && mimeType != 15 && mimeType != 12 && mimeType != 13) {
                            length = 1;
                        } else {
                            length = 2;
                        }
                    } else {
                        length = 3;
                    }
                    // Class 2 uses the standalone slot if a standalone value already exists or the
                    // tag is in neither group. Class 3 uses it only if the tag is in neither
                    // group.
                    if (length == 2 && (rawSink.standaloneAttribute != null || !present) || length == 3 && !present) {
                        rawSink.standaloneAttribute = value != null ? TypedValueBox.ofByteString(value) : null;
                        continue;
                    }
                }
                // A tag is tried against every group's writing map, so a tag known to several
                // groups is written into each of them.
                for (int i = 0; i < PrefSource.tagGroups.length; i++) {
                    // Group 4 is written only when the file has a thumbnail. Otherwise its tags
                    // are ignored.
                    if (i != 4 || rawSink.hasThumbnail) {
                        PrefSpec prefSpec = (PrefSpec) PrefSource.tagMapsForWriting[i].get(tag);
                        if (prefSpec != null) {
                            int format = prefSpec.secondaryFormat;
                            int type = prefSpec.primaryFormat;
                            if (value == null) {
                                attributes[i].remove(tag);
                            } else {
                                // `guessFormat` returns two candidate format codes for the string.
                                // The second can be -1, as the debug message below shows.
                                Pair guessedFormats = PrefSource.guessFormat(value);
                                // Format choice, in order: the primary format if either guess
                                // matches it; else the secondary format if it is set and either
                                // guess matches it; else the primary format only when it is 1, 2
                                // or 7. Any other case skips this group.
                                if (type != ((Integer) guessedFormats.first).intValue()
                                        && type != ((Integer) guessedFormats.second).intValue()) {
                                    if (format == -1 || format != ((Integer) guessedFormats.first).intValue()
                                            && format != ((Integer) guessedFormats.second).intValue()) {
                                        // Format codes 1, 2 and 7 are stored as byte-string or
                                        // string boxes, which accept any text, so a mismatched
                                        // guess is still allowed for them.
                                        if (type != 1 && type != 7 && type != 2) {
                                            if (debug) {
                                                StringBuilder stringBuilder = new StringBuilder(Habb89b46._se_v1("").intern())
                                                        .append(tag).append(Habb89b46._se_v1("").intern());
                                                String[] formatNames = PrefSource.formatNames;
                                                StringBuilder typeMessage = stringBuilder.append(formatNames[type]);
                                                String formatSeparator = Habb89b46._se_v1("").intern();
                                                String otherFormat = "";
                                                StringBuilder guessMessage = typeMessage.append(format == -1 ? ""
                                                        : new StringBuilder(formatSeparator).append(formatNames[format]).toString())
                                                        .append(Habb89b46._se_v1("").intern())
                                                        .append(formatNames[((Integer) guessedFormats.first).intValue()]);
                                                if (((Integer) guessedFormats.second).intValue() != -1) {
                                                    otherFormat = new StringBuilder(formatSeparator)
                                                            .append(formatNames[((Integer) guessedFormats.second).intValue()])
                                                            .toString();
                                                }
                                                Log.d(logTag, guessMessage.append(otherFormat)
                                                        .append(Habb89b46._se_v1("").intern()).toString());
                                            }
                                            // Only this group is skipped. The loop goes on to the
                                            // next group for the same tag.
                                            continue;
                                        }
                                        format = type;
                                    }
                                } else {
                                    format = type;
                                }
                                String listSeparator = Habb89b46._se_v1("").intern();
                                // Each case parses the whole value and replaces the group's entry.
                                // Codes 6, 8 and 11, and any other unhandled code, store nothing
                                // and only log in debug mode.
                                switch (format) {
                                    case 1:
                                        attributes[i].put(tag, TypedValueBox.ofByteString(value));
                                        break;
                                    case 2:
                                    case 7:
                                        attributes[i].put(tag, TypedValueBox.ofString(value));
                                        break;
                                    case 3: {
                                        // A limit of -1 keeps trailing empty items. Any item that
                                        // is not an integer throws NumberFormatException out of
                                        // `readSettings`, because only the rational conversion
                                        // above catches it.
                                        String[] items = value.split(listSeparator, -1);
                                        int[] values = new int[items.length];
                                        for (int j = 0; j < items.length; j++) {
                                            values[j] = Integer.parseInt(items[j]);
                                        }
                                        // Multi-value boxes are encoded in `rawSink.byteOrder`, so
                                        // they match the byte order of the file being written.
                                        attributes[i].put(tag, TypedValueBox.ofUnsignedShorts(values, rawSink.byteOrder));
                                        break;
                                    }
                                    case 4: {
                                        String[] items = value.split(listSeparator, -1);
                                        long[] values = new long[items.length];
                                        for (int j = 0; j < items.length; j++) {
                                            values[j] = Long.parseLong(items[j]);
                                        }
                                        attributes[i].put(tag, TypedValueBox.ofUnsignedLongs(values, rawSink.byteOrder));
                                        break;
                                    }
                                    case 5: {
                                        String[] items = value.split(listSeparator, -1);
                                        Fraction[] fractions = new Fraction[items.length];
                                        for (int j = 0; j < items.length; j++) {
                                            String[] parts = items[j].split(rationalSeparator, -1);
                                            // Each part is parsed as a double and truncated to a
                                            // long, so an item whose parts read 2.9 and 1 is
                                            // stored as 2 over 1.
                                            fractions[j] = new Fraction((long) Double.parseDouble(parts[0]),
                                                    (long) Double.parseDouble(parts[1]));
                                        }
                                        attributes[i].put(tag, TypedValueBox.ofFractions(fractions, rawSink.byteOrder));
                                        break;
                                    }
                                    case 9: {
                                        String[] items = value.split(listSeparator, -1);
                                        int count = items.length;
                                        int[] values = new int[count];
                                        for (int j = 0; j < items.length; j++) {
                                            values[j] = Integer.parseInt(items[j]);
                                        }
                                        HashMap group = attributes[i];
                                        ByteOrder byteOrder = rawSink.byteOrder;
                                        // The buffer holds `count` values of the per-format size,
                                        // and each int is written in the file's byte order.
                                        ByteBuffer buffer = ByteBuffer.wrap(new byte[bytesPerFormat[9] * count]);
                                        buffer.order(byteOrder);
                                        for (int j = 0; j < count; j++) {
                                            buffer.putInt(values[j]);
                                        }
                                        group.put(tag, new TypedValueBox(buffer.array(), 9, count));
                                        break;
                                    }
                                    case 10: {
                                        String[] items = value.split(listSeparator, -1);
                                        int count = items.length;
                                        Fraction[] fractions = new Fraction[count];
                                        for (int j = 0; j < items.length; j++) {
                                            String[] parts = items[j].split(rationalSeparator, -1);
                                            fractions[j] = new Fraction((long) Double.parseDouble(parts[0]),
                                                    (long) Double.parseDouble(parts[1]));
                                        }
                                        HashMap group = attributes[i];
                                        ByteOrder byteOrder = rawSink.byteOrder;
                                        ByteBuffer buffer = ByteBuffer.wrap(new byte[bytesPerFormat[10] * count]);
                                        buffer.order(byteOrder);
                                        for (int j = 0; j < count; j++) {
                                            Fraction fraction = fractions[j];
                                            // Numerator and denominator are narrowed to int and
                                            // written as a pair, so each fraction takes two ints.
                                            // Values outside the int range wrap.
                                            buffer.putInt((int) fraction.numerator);
                                            buffer.putInt((int) fraction.denominator);
                                        }
                                        group.put(tag, new TypedValueBox(buffer.array(), 10, count));
                                        break;
                                    }
                                    case 12: {
                                        String[] items = value.split(listSeparator, -1);
                                        int count = items.length;
                                        double[] values = new double[count];
                                        for (int j = 0; j < items.length; j++) {
                                            values[j] = Double.parseDouble(items[j]);
                                        }
                                        HashMap group = attributes[i];
                                        ByteOrder byteOrder = rawSink.byteOrder;
                                        // Each double is written at its full per-format width in
                                        // the file's byte order, in item order.
                                        ByteBuffer buffer = ByteBuffer.wrap(new byte[bytesPerFormat[12] * count]);
                                        buffer.order(byteOrder);
                                        for (int j = 0; j < count; j++) {
                                            buffer.putDouble(values[j]);
                                        }
                                        group.put(tag, new TypedValueBox(buffer.array(), 12, count));
                                        break;
                                    }
                                    default:
                                        if (debug) {
                                            Log.d(logTag, new StringBuilder(Habb89b46._se_v1("").intern()).append(format).toString());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // From here the updated groups are written back to the file. This phase needs a supported
        // type, a target to write to and, if thumbnail strips exist, strips stored one after
        // another.
        String restoreFailedPrefix = Habb89b46._se_v1("").intern();
        int mimeType = rawSink.mimeType;
        // Only types 4, 13 and 14 have a save routine below. Any other type fails here, before the
        // file is touched.
        if (mimeType != 4 && mimeType != 13 && mimeType != 14) {
            throw new IOException(Habb89b46._se_v1("").intern());
        }
        // When both are set, the filename wins in every open below, and the descriptor is used
        // only when there is no filename.
        if (rawSink.fileDescriptor == null && rawSink.filename == null) {
            throw new IOException(Habb89b46._se_v1("").intern());
        }
        if (rawSink.hasThumbnail && rawSink.hasThumbnailStrips && !rawSink.thumbnailStripsConsecutive) {
            throw new IOException(Habb89b46._se_v1("").intern());
        }
        int compression = rawSink.thumbnailCompression;
        // Thumbnail bytes are loaded into memory only for compression codes 6 and 7, and they are
        // cleared again after a successful save.
        rawSink.thumbnailBytes = compression != 6 && compression != 7 ? null : rawSink.readThumbnailBytes();

        // Copy the original contents to a temporary file first
        File tempFile;
        FileInputStream originalInput = null;
        FileOutputStream tempOutput = null;
        try {
            // The temporary file keeps the original bytes. The save reads from it, and it is the
            // source for restoring the target if the save fails.
            tempFile = File.createTempFile(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            if (rawSink.filename == null) {
                // The descriptor's offset may have moved during earlier reads, so it is rewound to
                // 0. Without this the copy would start partway through the file.
                Os.lseek(rawSink.fileDescriptor, 0L, OsConstants.SEEK_SET);
                originalInput = new FileInputStream(rawSink.fileDescriptor);
            } else {
                originalInput = new FileInputStream(rawSink.filename);
            }
            tempOutput = new FileOutputStream(tempFile);
            PigeonWrap.copy(originalInput, tempOutput);
        } catch (Exception e) {
            // Any failure while making the backup, including the lseek, is wrapped in an
            // IOException, and the target has not been written at that point.
            throw new IOException(Habb89b46._se_v1("").intern(), e);
        } finally {
            PigeonWrap.closeQuietly(originalInput);
            PigeonWrap.closeQuietly(tempOutput);
        }

        FileInputStream tempInput = null;
        FileOutputStream targetOutput;
        BufferedInputStream bufferedInput = null;
        BufferedOutputStream bufferedOutput = null;
        boolean keepTempFile = false;
        try {
            // The save streams the backup into the target, so the old contents can be read while
            // the same file is overwritten.
            tempInput = new FileInputStream(tempFile);
            if (rawSink.filename == null) {
                // The descriptor is rewound again so that the rewritten contents start at byte 0.
                Os.lseek(rawSink.fileDescriptor, 0L, OsConstants.SEEK_SET);
                targetOutput = new FileOutputStream(rawSink.fileDescriptor);
            } else {
                targetOutput = new FileOutputStream(rawSink.filename);
            }
            bufferedInput = new BufferedInputStream(tempInput);
            bufferedOutput = new BufferedOutputStream(targetOutput);
            int targetType = rawSink.mimeType;
            // The save routine is chosen by file type and matches the three types allowed by the
            // check above.
            if (targetType == 4) {
                rawSink.saveJpegAttributes(bufferedInput, bufferedOutput);
            } else if (targetType == 13) {
                rawSink.savePngAttributes(bufferedInput, bufferedOutput);
            } else if (targetType == 14) {
                rawSink.saveWebpAttributes(bufferedInput, bufferedOutput);
            }
        } catch (Exception e) {
            // Writing failed: put the original contents back from the temporary file
            FileInputStream restoreInput = null;
            // The target is reopened and rewound exactly as in the write path, and the whole
            // backup is copied over it.
            FileOutputStream restoreOutput = null;
            try {
                restoreInput = new FileInputStream(tempFile);
                if (rawSink.filename != null) {
                    restoreOutput = new FileOutputStream(rawSink.filename);
                } else {
                    Os.lseek(rawSink.fileDescriptor, 0L, OsConstants.SEEK_SET);
                    restoreOutput = new FileOutputStream(rawSink.fileDescriptor);
                }
                PigeonWrap.copy(restoreInput, restoreOutput);
            } catch (Exception restoreFailure) {
                // If restoring also fails, the temporary file is the only full copy left. It is
                // kept, and its absolute path goes into the exception message.
                keepTempFile = true;
                throw new IOException(new StringBuilder(restoreFailedPrefix).append(tempFile.getAbsolutePath())
                        .toString(), restoreFailure);
            } finally {
                PigeonWrap.closeQuietly(restoreInput);
                PigeonWrap.closeQuietly(restoreOutput);
            }
            // After a successful restore the original save error is still reported to the caller,
            // wrapped in an IOException.
            throw new IOException(Habb89b46._se_v1("").intern(), e);
        } finally {
            PigeonWrap.closeQuietly(bufferedInput);
            PigeonWrap.closeQuietly(bufferedOutput);
            PigeonWrap.closeQuietly(tempInput);
            // The backup is deleted on success and after a successful restore, and kept only when
            // restoring failed.
            if (!keepTempFile) {
                tempFile.delete();
            }
        }
        // This runs only after a successful save, because every failure path above throws first.
        rawSink.thumbnailBytes = null;
    }

    /**
     * Gives score 6 for type code 7 and 3 for every other code, including unknown ones.
     */
    public int getSubtitleFileMatchScore(int mimeType) {
        if (mimeType == 7) {
            return 6;
        }
        return 3;
    }

    /**
     * Converts each list element to a Bundle with the same mapper, then stores the list and the
     * duration under two keys in one outer Bundle. The marshalled bytes are taken before the
     * Parcel is recycled, because recycle returns it to the pool.
     */
    public static byte[] toParcelBytes(long duration, ArrayFactory list) {
        BundleMapper bundleMapper = new BundleMapper(19);
        ArrayList bundles = new ArrayList<>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            bundles.add((Bundle) bundleMapper.apply(list.get(i)));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Habb89b46._se_v1("").intern(), bundles);
        bundle.putLong(Habb89b46._se_v1("").intern(), duration);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Searches `CodedEntry.ALL` from index 0 and returns the first entry with a matching id. An
     * unknown id goes to the illegal-argument helper, and `null` is returned only if that call
     * returns normally.
     */
    public static CodedEntry findById(int id) {
        EntryList entries = CodedEntry.ALL;
        // Calling getClass() on the list throws NullPointerException if it is null, before the
        // iterator is built.
        entries.getClass();
        IndexedIterator iterator = new IndexedIterator(0, entries);
        while (iterator.hasNext()) {
            CodedEntry entry = (CodedEntry) iterator.next();
            if (entry.id == id) {
                return entry;
            }
        }
        ChannelCallbacks.throwIllegalArgument(ConfigUtil.formatNumber(id, Habb89b46._se_v1("").intern()));
        return null;
    }

    /**
     * Only an HttpStatusException with status 403, 404, 410, 416, 500 or 503 gets a fallback.
     * Fallback kind 1 with 300000 ms is preferred over kind 2 with 60000 ms, and every other
     * error, or no available kind, returns null.
     */
    public static BoxHeader createRetryPolicy(FallbackOptions defaultLoadErrorHandlingPolicy, FailureInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        BoxHeader fallback = null;
        if (exception instanceof HttpStatusException) {
            switch (((HttpStatusException) exception).responseCode) {
                case 403:
                case 404:
                case 410:
                case 416:
                case 500:
                case 503:
                    if (defaultLoadErrorHandlingPolicy.isFallbackAvailable(1)) {
                        fallback = new BoxHeader(300000L, 1);
                        break;
                    } else if (defaultLoadErrorHandlingPolicy.isFallbackAvailable(2)) {
                        fallback = new BoxHeader(60000L, 2);
                        break;
                    }
                    break;
            }
        }
        return fallback;
    }

    /**
     * For the scheme compared here, the content resolver's MIME type is mapped to an extension.
     * Any other scheme takes the extension from the path as a file URL. The result is cleaned by
     * `extractName` and put after a fixed prefix.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension;
        try {
            // A Uri with no scheme makes getScheme() return null. The NullPointerException is
            // caught below, so the method returns null.
            if (uri.getScheme().equals(Habb89b46._se_v1("").intern())) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception e) {
            return null;
        }
        // Both a null extension and an empty extension return null, so callers must cope with a
        // missing extension.
        if (extension != null && !extension.isEmpty()) {
            return new StringBuilder(Habb89b46._se_v1("").intern()).append(extractName(extension)).toString();
        }
        return null;
    }

    /**
     * Copies the stream behind `uri` into a new cache subdirectory with a random UUID name and
     * returns the file path. It returns null if the stream cannot be opened, if the name resolves
     * outside that directory, or on an IOException, SecurityException or IllegalArgumentException.
     */
    public static String copyToCache(Context context, Uri uri) {
        String defaultName = Habb89b46._se_v1("").intern();
        String warnPrefix = Habb89b46._se_v1("").intern();
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            String uuid = UUID.randomUUID().toString();
            File directory = new File(context.getCacheDir(), uuid);
            // A fresh random directory for each call keeps two copies with the same display name
            // from overwriting each other.
            directory.mkdir();
            directory.deleteOnExit();
            String fileName;
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{Habb89b46._se_v1("").intern()}, null, null, null)) {
                // The name comes from the first column of the first row. An empty cursor or a null
                // cursor means no name was found.
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
                    fileName = extractName(cursor.getString(0));
                } else {
                    fileName = null;
                }
            }
            String fileExtension = getFileExtension(context, uri);
            if (fileName == null) {
                Log.w(Habb89b46._se_v1("").intern(), new StringBuilder(warnPrefix).append(uri).toString());
                // With no usable name, a default name is used, followed by the detected extension
                // or, if there is none, a fixed suffix.
                fileName = defaultName.concat(fileExtension == null ? Habb89b46._se_v1("").intern() : fileExtension);
            } else if (fileExtension != null) {
                // 46 is the character code for '.'. When an extension is known, the name's last
                // extension is replaced, so "photo.jpeg" becomes "photo" plus the detected
                // extension. A name with no dot simply gets the extension appended.
                int dotIndex = fileName.lastIndexOf(46);
                if (dotIndex >= 0) {
                    fileName = fileName.substring(0, dotIndex);
                }
                fileName = fileName.concat(fileExtension);
            }
            String path = new File(directory, fileName).getPath();
            String canonicalPath = directory.getCanonicalPath();
            File target = new File(path);
            // Reject names that would leave the cache sub-directory
            if (!target.getCanonicalPath().startsWith(canonicalPath)) {
                Logs.warnJoined(Habb89b46._se_v1("").intern(), target.getCanonicalPath(),
                        Habb89b46._se_v1("").intern(), canonicalPath, Habb89b46._se_v1("").intern());
                return null;
            }
            try (OutputStream fileOutputStream = new FileOutputStream(target)) {
                // The copy uses 4096-byte chunks until read() returns -1, and each write covers
                // only the bytes actually read.
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                return target.getPath();
            }
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Walks the cause chain from the outermost exception. A match on any listed type, or a
     * DataSourceError with reason 2008, returns the fixed sentinel Long.MIN_VALUE + 1 in place of
     * a delay.
     */
    public static long getRetryDelayMs(FailureInfo loadErrorInfo) {
        for (Throwable cause = loadErrorInfo.exception; cause != null; cause = cause.getCause()) {
            if ((cause instanceof CodedIOException) || (cause instanceof FileNotFoundException)
                    || (cause instanceof CleartextException) || (cause instanceof UnexpectedLoadException)
                    || ((cause instanceof DataSourceError) && ((DataSourceError) cause).reason == 2008)) {
                return -9223372036854775807L;
            }
        }
        // The delay grows by one second per failure after the first, capped at five seconds:
        // errorCount 1 gives 0, 3 gives 2000, and 7 or more gives 5000.
        return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    /**
     * Acts only when the selection is a collapsed cursor and the range to delete overlaps at least
     * one AtomicSpan. The range is widened to cover every such span whole, and the deletion is
     * done inside a batch edit. Returns false, deleting nothing, when any of these conditions
     * fails.
     */
    public static boolean deleteSurroundingText(BatchEditConnection ic, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // A real selection, or no cursor at all, is not handled here.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int end;
        if (inCodePoints) {
            // Walk back over whole code points; -1 marks a broken surrogate pair
            int remainingBefore = Math.max(beforeLength, 0);
            int textLength = editable.length();
            backward:
            {
                if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                    invalidBefore:
                    while (true) {
                        boolean expectHighSurrogate = false;
                        while (true) {
                            // When the count runs out, `selectionStart` already holds the index of
                            // the last character consumed, which becomes the inclusive start of
                            // the deletion.
                            if (remainingBefore == 0) {
                                break backward;
                            }
                            // Reaching the start of the text cuts the count short and clamps to 0.
                            // The only exception is a half-read pair, which is invalid.
                            if (--selectionStart < 0) {
                                if (expectHighSurrogate) {
                                    break invalidBefore;
                                }
                                selectionStart = 0;
                                break backward;
                            }
                            char ch = editable.charAt(selectionStart);
                            if (expectHighSurrogate) {
                                if (!Character.isHighSurrogate(ch)) {
                                    break invalidBefore;
                                }
                                remainingBefore--;
                                // Leaving the inner loop here starts it again with
                                // `expectHighSurrogate` reset, ready for the next code point.
                                break;
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingBefore--;
                                continue;
                            }
                            if (Character.isHighSurrogate(ch)) {
                                break invalidBefore;
                            }
                            expectHighSurrogate = true;
                        }
                    }
                }
                selectionStart = -1;
            }
            // Walk forward over whole code points; -1 marks a broken surrogate pair
            int remainingAfter = Math.max(afterLength, 0);
            // `end` starts at the text length, so reaching the end of the text before the count is
            // used up deletes through to the end.
            end = editable.length();
            forward:
            {
                if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                    invalidAfter:
                    while (true) {
                        boolean expectLowSurrogate = false;
                        while (true) {
                            if (remainingAfter == 0) {
                                end = selectionEnd;
                                break forward;
                            }
                            // At the end of the text an unfinished surrogate pair is invalid.
                            // Otherwise the forward range simply stops at the text length.
                            if (selectionEnd >= end) {
                                if (expectLowSurrogate) {
                                    break invalidAfter;
                                }
                                break forward;
                            }
                            char ch = editable.charAt(selectionEnd);
                            if (expectLowSurrogate) {
                                if (!Character.isLowSurrogate(ch)) {
                                    break invalidAfter;
                                }
                                remainingAfter--;
                                selectionEnd++;
                                break;
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingAfter--;
                                selectionEnd++;
                                continue;
                            }
                            // A low surrogate with no high surrogate before it is invalid, just as
                            // a lone high surrogate is when walking backward.
                            if (Character.isLowSurrogate(ch)) {
                                break invalidAfter;
                            }
                            // After a high surrogate, the cursor moves past it, and its low
                            // surrogate is consumed and counted on the next pass.
                            selectionEnd++;
                            expectLowSurrogate = true;
                        }
                    }
                }
                end = -1;
            }
            // A broken surrogate pair on either side cancels the whole deletion.
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // In char mode, the counts are plain UTF-16 units clamped to the text bounds, with no
            // check for surrogate pairs.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        AtomicSpan[] spans = editable.getSpans(selectionStart, end, AtomicSpan.class);
        // Without an atomic span inside the range, this method deletes nothing.
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (AtomicSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // The range only grows, so each overlapping span is removed completely and never cut
            // in half.
            selectionStart = Math.min(spanStart, selectionStart);
            end = Math.max(spanEnd, end);
        }
        // Clamping keeps the range inside the text even if a span reports -1 or a position past
        // the end.
        int deleteStart = Math.max(selectionStart, 0);
        int deleteEnd = Math.min(end, editable.length());
        // The batch edit groups the deletion into a single edit for the input connection.
        ic.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        ic.endBatchEdit();
        return true;
    }

    /**
     * Splits on the second separator, which String.split treats as a regex, and keeps the last
     * segment. It then removes both separators from that segment. Trailing empty segments are
     * dropped by split, so a path that ends in the separator still yields the last named segment.
     */
    public static String extractName(String filePath) {
        if (filePath == null) {
            return null;
        }
        String[] separators = new String[]{Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern()};
        String[] parts = filePath.split(separators[1]);
        String name = parts[parts.length - 1];
        for (int i = 0; i < 2; i++) {
            name = name.replace(separators[i], Habb89b46._se_v1("").intern());
        }
        return name;
    }

    @Override
    public void writeBuffer(ByteBuffer message, BufferContext reply) {
        BufferRecycler.INSTANCE.getClass();
        // The message is passed on to the recycler. `reply` is never used, so no reply is sent
        // from here.
        BufferRecycler.handle(message);
    }

    /**
     * This factory method is not supported and always throws.
     */
    @Override
    public TrackSink createUnsupported(int id, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Timeline events are not handled here. Every call throws.
     */
    @Override
    public void onUnsupportedEvent(Timeline timeline) {
        throw new UnsupportedOperationException();
    }

    /**
     * Matches the name by hash and then by equals, so two names with the same hash cannot be mixed
     * up. The index order must stay in step with `getTypeCode` and `isKnownName`, which use the
     * same names. A null or unknown name goes to the illegal-argument helper.
     */
    @Override
    public ResultCallback createCallback(ChannelConfig channelConfig) {
        String name = channelConfig.name;
        List initializationData = channelConfig.data;
        if (name != null) {
            int index = -1;
            switch (name.hashCode()) {
                case -1351681404:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 0;
                    }
                    break;
                case -1248334819:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 1;
                    }
                    break;
                case -1026075066:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 2;
                    }
                    break;
                case -1004728940:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 3;
                    }
                    break;
                case 691401887:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 4;
                    }
                    break;
                case 822864842:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 5;
                    }
                    break;
                case 1157994102:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 6;
                    }
                    break;
                case 1668750253:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 7;
                    }
                    break;
                case 1693976202:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0: {
                    ActivityBinding binding = new ActivityBinding();
                    // The first initialization buffer must hold at least two unsigned shorts. They
                    // become the two ids of the subtitle service.
                    ByteReader reader = new ByteReader((byte[]) initializationData.get(0));
                    int firstId = reader.readUnsignedShort();
                    int secondId = reader.readUnsignedShort();
                    Paint paint = new Paint();
                    binding.defaultPaint = paint;
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // The default paint uses mode SRC, so it replaces destination pixels outright.
                    // The region fill paint uses DST_OVER, so it draws only beneath what is
                    // already there.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    paint.setPathEffect(null);
                    Paint fillPaint = new Paint();
                    binding.fillRegionPaint = fillPaint;
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    fillPaint.setPathEffect(null);
                    binding.canvas = new Canvas();
                    // The display definition and colour tables start as fixed defaults, set before
                    // any data is decoded.
                    binding.displayDefinition = new DisplayDefinition(719, 575, 0, 719, 0, 575);
                    binding.clutDefinition = new ClutDefinition(0, new int[]{}, ActivityBinding.firstDefaultColors(),
                            ActivityBinding.secondDefaultColors());
                    binding.subtitleService = new SubtitleService(firstId, secondId);
                    return binding;
                }
                case 1:
                    // Indexes 1 and 6 both build a Dispatcher: one from a fixed argument, the
                    // other from the initialization data.
                    return new Dispatcher(10);
                case 2:
                    return new CueDecoder(1);
                case 3:
                    return new PluginRegistrar(22);
                case 4:
                    return new StyledTextDecoder(initializationData);
                case 5:
                    return new ClosedCaptionDecoder(initializationData);
                case 6:
                    return new Dispatcher(initializationData);
                case 7:
                    return new SimpleTextDecoder();
                case 8:
                    return new TimedTextDecoder();
                default:
                    break;
            }
        }
        ChannelCallbacks.throwIllegalArgument(ConfigUtil.formatValue(Habb89b46._se_v1("").intern(), name));
        return null;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        String text = editTextPreference.getText();
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the summary shows
        // the "not set" string resource.
        return TextUtils.isEmpty(text) ? editTextPreference.mContext.getString(R.string.not_set) : text;
    }

    @Override
    public boolean isKnownName(ChannelConfig channelConfig) {
        String name = channelConfig.name;
        // Objects.equals returns false for a null name, so null is never a known name. The nine
        // names here must match the nine cases in `createCallback`.
        return Objects.equals(name, Habb89b46._se_v1("").intern()) || Objects.equals(name, Habb89b46._se_v1("").intern())
                || Objects.equals(name, Habb89b46._se_v1("").intern()) || Objects.equals(name, Habb89b46._se_v1("").intern())
                || Objects.equals(name, Habb89b46._se_v1("").intern()) || Objects.equals(name, Habb89b46._se_v1("").intern())
                || Objects.equals(name, Habb89b46._se_v1("").intern()) || Objects.equals(name, Habb89b46._se_v1("").intern())
                || Objects.equals(name, Habb89b46._se_v1("").intern());
    }

    @Override
    public Request2 newRequest(RequestContent content, RequestParams parameters) {
        // Wraps the content and parameters in a `BasicRequest`. `newDefaultRequest` uses empty
        // content with null parameters.
        return new BasicRequest(content, parameters);
    }

    @Override
    public Request2 newDefaultRequest() {
        return new BasicRequest(RequestContent.EMPTY, null);
    }

    @Override
    public Object readFirstLine(Uri uri, LazyInputStream inputStreamOpener) throws IOException {
        // Only the first line of the stream is read and decoded. At end of stream readLine()
        // returns null, and that null is passed to the decoder.
        return HexUtils.decode(new BufferedReader(new InputStreamReader(inputStreamOpener)).readLine());
    }

    @Override
    public int getTypeCode(ChannelConfig channelConfig) {
        // Uses the same name-to-index match as `createCallback`. Indexes 0, 1, 2, 4 and 6 return
        // 2, and indexes 3, 5, 7 and 8 return 1.
        String name = channelConfig.name;
        if (name != null) {
            int index = -1;
            switch (name.hashCode()) {
                case -1351681404:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 0;
                    }
                    break;
                case -1248334819:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 1;
                    }
                    break;
                case -1026075066:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 2;
                    }
                    break;
                case -1004728940:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 3;
                    }
                    break;
                case 691401887:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 4;
                    }
                    break;
                case 822864842:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 5;
                    }
                    break;
                case 1157994102:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 6;
                    }
                    break;
                case 1668750253:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 7;
                    }
                    break;
                case 1693976202:
                    if (name.equals(Habb89b46._se_v1("").intern())) {
                        index = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                case 1:
                case 2:
                    return 2;
                case 3:
                    return 1;
                case 4:
                    return 2;
                case 5:
                    return 1;
                case 6:
                    return 2;
                case 7:
                case 8:
                    return 1;
                default:
                    break;
            }
        }
        // A null or unknown name goes to the illegal-argument helper. The 0 is returned only if
        // that call returns normally.
        ChannelCallbacks.throwIllegalArgument(ConfigUtil.formatValue(Habb89b46._se_v1("").intern(), name));
        return 0;
    }

    @Override
    public void reset() {
        // Resetting is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult result) {
    }

    /**
     * Asks the package manager with GET_SIGNATURES and returns the signatures field. An unknown
     * package throws NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public UriHelper() {
    }

}
