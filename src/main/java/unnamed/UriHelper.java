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

    public UriHelper(Object ignored) {
    }

    public static void readSettings(PrefSource wrapper, PrefSource rawSink) throws IOException {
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
        for (String str : Arrays.asList(tags)) {
            if (wrapper.getAttribute(str) != null) {
                String value = wrapper.getAttribute(str);
                int[] iArr = PrefSource.bytesPerFormat;
                boolean z = PrefSource.debug;
                HashMap[] hashMapArr = rawSink.attributes;
                boolean equals = Habb89b46._se_v1("").intern().equals(str);
                String intern = Habb89b46._se_v1("").intern();
                if (equals) {
                    if (z) {
                        Log.d(intern, Habb89b46._se_v1("").intern());
                    }
                    str = Habb89b46._se_v1("").intern();
                }
                String intern2 = Habb89b46._se_v1("").intern();
                if (value != null) {
                    boolean contains = PrefSource.rationalTags.contains(str);
                    String intern3 = Habb89b46._se_v1("").intern();
                    String intern4 = Habb89b46._se_v1("").intern();
                    if (contains && !value.contains(intern2)) {
                        try {
                            double parseDouble = Double.parseDouble(value);
                            Fraction longValue;
                            if (!(parseDouble >= 9.223372036854776E18d) && !(parseDouble <= -9.223372036854776E18d)) {
                                // Continued fraction approximation of the value
                                double abs = Math.abs(parseDouble);
                                double tolerance = 1.0E-8d * abs;
                                double remainder = abs;
                                long lastNumerator = 1L;
                                long previousNumerator = 0L;
                                long lastDenominator = 0L;
                                long previousDenominator = 1L;
                                while (true) {
                                    double fractionalPart = remainder % 1.0;
                                    long wholePart = (long) (remainder - fractionalPart);
                                    long numerator = wholePart * lastNumerator + previousNumerator;
                                    long denominator = wholePart * lastDenominator + previousDenominator;
                                    remainder = 1.0 / fractionalPart;
                                    previousNumerator = lastNumerator;
                                    if (!(Math.abs(abs - (double) numerator / denominator) > tolerance)) {
                                        longValue = new Fraction(parseDouble < 0.0 ? -numerator : numerator, denominator);
                                        break;
                                    }
                                    lastNumerator = numerator;
                                    previousDenominator = lastDenominator;
                                    lastDenominator = denominator;
                                }
                            } else {
                                longValue = new Fraction(parseDouble > 0.0d ? Long.MAX_VALUE : Long.MIN_VALUE, 1L);
                            }
                            value = longValue.toString();
                        } catch (NumberFormatException e) {
                            Log.w(intern, new StringBuilder(intern4).append(str).append(intern3).append(value).toString());
                            continue;
                        }
                    } else if (str.equals(Habb89b46._se_v1("").intern())) {
                        Matcher matcher = PrefSource.gpsTimestampPattern.matcher(value);
                        if (!matcher.find()) {
                            Log.w(intern, new StringBuilder(intern4).append(str).append(intern3).append(value).toString());
                            continue;
                        }
                        int parseInt = Integer.parseInt(matcher.group(1));
                        String separator = Habb89b46._se_v1("").intern();
                        value = parseInt + separator + Integer.parseInt(matcher.group(2)) + separator
                                + Integer.parseInt(matcher.group(3)) + Habb89b46._se_v1("").intern();
                    } else if (Habb89b46._se_v1("").intern().equals(str)
                            || Habb89b46._se_v1("").intern().equals(str)
                            || Habb89b46._se_v1("").intern().equals(str)) {
                        boolean primaryMatch = PrefSource.primaryDateTimePattern.matcher(value).find();
                        boolean secondaryMatch = PrefSource.secondaryDateTimePattern.matcher(value).find();
                        if (value.length() != 19 || !primaryMatch && !secondaryMatch) {
                            Log.w(intern, new StringBuilder(intern4).append(str).append(intern3).append(value).toString());
                            continue;
                        }
                        if (secondaryMatch) {
                            value = value.replaceAll(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
                        }
                    }
                }
                String standaloneTag = Habb89b46._se_v1("").intern();
                if (standaloneTag.equals(str)) {
                    boolean present = hashMapArr[0].containsKey(standaloneTag) || hashMapArr[5].containsKey(standaloneTag);
                    int mimeType = rawSink.mimeType;
                    int length;
                    if (mimeType != 4) {
                        if (mimeType != 9 && mimeType != 15 && mimeType != 12 && mimeType != 13) {
                            length = 1;
                        } else {
                            length = 2;
                        }
                    } else {
                        length = 3;
                    }
                    if (length == 2 && (rawSink.standaloneAttribute != null || !present) || length == 3 && !present) {
                        rawSink.standaloneAttribute = value != null ? TypedValueBox.ofByteString(value) : null;
                        continue;
                    }
                }
                for (int i = 0; i < PrefSource.tagGroups.length; i++) {
                    if (i != 4 || rawSink.hasThumbnail) {
                        PrefSpec prefSpec = (PrefSpec) PrefSource.tagMapsForWriting[i].get(str);
                        if (prefSpec != null) {
                            int format = prefSpec.secondaryFormat;
                            int type = prefSpec.primaryFormat;
                            if (value == null) {
                                hashMapArr[i].remove(str);
                            } else {
                                Pair pair2 = PrefSource.guessFormat(value);
                                if (type != ((Integer) pair2.first).intValue()
                                        && type != ((Integer) pair2.second).intValue()) {
                                    if (format == -1 || format != ((Integer) pair2.first).intValue()
                                            && format != ((Integer) pair2.second).intValue()) {
                                        if (type != 1 && type != 7 && type != 2) {
                                            if (z) {
                                                StringBuilder stringBuilder = new StringBuilder(Habb89b46._se_v1("").intern())
                                                        .append(str).append(Habb89b46._se_v1("").intern());
                                                String[] formatNames = PrefSource.formatNames;
                                                StringBuilder stringBuilder1 = stringBuilder.append(formatNames[type]);
                                                String intern5 = Habb89b46._se_v1("").intern();
                                                String obj = "";
                                                StringBuilder stringBuilder2 = stringBuilder1.append(format == -1 ? ""
                                                        : new StringBuilder(intern5).append(formatNames[format]).toString())
                                                        .append(Habb89b46._se_v1("").intern())
                                                        .append(formatNames[((Integer) pair2.first).intValue()]);
                                                if (((Integer) pair2.second).intValue() != -1) {
                                                    obj = new StringBuilder(intern5)
                                                            .append(formatNames[((Integer) pair2.second).intValue()])
                                                            .toString();
                                                }
                                                Log.d(intern, stringBuilder2.append(obj)
                                                        .append(Habb89b46._se_v1("").intern()).toString());
                                            }
                                            continue;
                                        }
                                        format = type;
                                    }
                                } else {
                                    format = type;
                                }
                                String listSeparator = Habb89b46._se_v1("").intern();
                                switch (format) {
                                    case 1:
                                        hashMapArr[i].put(str, TypedValueBox.ofByteString(value));
                                        break;
                                    case 2:
                                    case 7:
                                        hashMapArr[i].put(str, TypedValueBox.ofString(value));
                                        break;
                                    case 3: {
                                        String[] split = value.split(listSeparator, -1);
                                        int[] iArr2 = new int[split.length];
                                        for (int length = 0; length < split.length; length++) {
                                            iArr2[length] = Integer.parseInt(split[length]);
                                        }
                                        hashMapArr[i].put(str, TypedValueBox.ofUnsignedShorts(iArr2, rawSink.byteOrder));
                                        break;
                                    }
                                    case 4: {
                                        String[] split2 = value.split(listSeparator, -1);
                                        long[] jArr = new long[split2.length];
                                        for (int length = 0; length < split2.length; length++) {
                                            jArr[length] = Long.parseLong(split2[length]);
                                        }
                                        hashMapArr[i].put(str, TypedValueBox.ofUnsignedLongs(jArr, rawSink.byteOrder));
                                        break;
                                    }
                                    case 5: {
                                        String[] split3 = value.split(listSeparator, -1);
                                        Fraction[] fractions = new Fraction[split3.length];
                                        for (int length = 0; length < split3.length; length++) {
                                            String[] split4 = split3[length].split(intern2, -1);
                                            fractions[length] = new Fraction((long) Double.parseDouble(split4[0]),
                                                    (long) Double.parseDouble(split4[1]));
                                        }
                                        hashMapArr[i].put(str, TypedValueBox.ofFractions(fractions, rawSink.byteOrder));
                                        break;
                                    }
                                    case 9: {
                                        String[] split5 = value.split(listSeparator, -1);
                                        int count = split5.length;
                                        int[] iArr2 = new int[count];
                                        for (int length = 0; length < split5.length; length++) {
                                            iArr2[length] = Integer.parseInt(split5[length]);
                                        }
                                        HashMap hashMap = hashMapArr[i];
                                        ByteOrder byteOrder = rawSink.byteOrder;
                                        ByteBuffer buffer = ByteBuffer.wrap(new byte[iArr[9] * count]);
                                        buffer.order(byteOrder);
                                        for (int i5 = 0; i5 < count; i5++) {
                                            buffer.putInt(iArr2[i5]);
                                        }
                                        hashMap.put(str, new TypedValueBox(buffer.array(), 9, count));
                                        break;
                                    }
                                    case 10: {
                                        String[] split6 = value.split(listSeparator, -1);
                                        int count = split6.length;
                                        Fraction[] fractionArr = new Fraction[count];
                                        for (int length = 0; length < split6.length; length++) {
                                            String[] parts = split6[length].split(intern2, -1);
                                            fractionArr[length] = new Fraction((long) Double.parseDouble(parts[0]),
                                                    (long) Double.parseDouble(parts[1]));
                                        }
                                        HashMap hashMap2 = hashMapArr[i];
                                        ByteOrder byteOrder2 = rawSink.byteOrder;
                                        ByteBuffer buffer = ByteBuffer.wrap(new byte[iArr[10] * count]);
                                        buffer.order(byteOrder2);
                                        for (int i6 = 0; i6 < count; i6++) {
                                            Fraction fraction = fractionArr[i6];
                                            buffer.putInt((int) fraction.numerator);
                                            buffer.putInt((int) fraction.denominator);
                                        }
                                        hashMap2.put(str, new TypedValueBox(buffer.array(), 10, count));
                                        break;
                                    }
                                    case 12: {
                                        String[] split7 = value.split(listSeparator, -1);
                                        int count = split7.length;
                                        double[] dArr = new double[count];
                                        for (int length = 0; length < split7.length; length++) {
                                            dArr[length] = Double.parseDouble(split7[length]);
                                        }
                                        HashMap hashMap3 = hashMapArr[i];
                                        ByteOrder byteOrder3 = rawSink.byteOrder;
                                        ByteBuffer buffer = ByteBuffer.wrap(new byte[iArr[12] * count]);
                                        buffer.order(byteOrder3);
                                        for (int i7 = 0; i7 < count; i7++) {
                                            buffer.putDouble(dArr[i7]);
                                        }
                                        hashMap3.put(str, new TypedValueBox(buffer.array(), 12, count));
                                        break;
                                    }
                                    default:
                                        if (z) {
                                            Log.d(intern, new StringBuilder(Habb89b46._se_v1("").intern()).append(format).toString());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
        String restoreFailedPrefix = Habb89b46._se_v1("").intern();
        int mimeType = rawSink.mimeType;
        if (mimeType != 4 && mimeType != 13 && mimeType != 14) {
            throw new IOException(Habb89b46._se_v1("").intern());
        }
        if (rawSink.fileDescriptor == null && rawSink.filename == null) {
            throw new IOException(Habb89b46._se_v1("").intern());
        }
        if (rawSink.hasThumbnail && rawSink.hasThumbnailStrips && !rawSink.thumbnailStripsConsecutive) {
            throw new IOException(Habb89b46._se_v1("").intern());
        }
        int compression = rawSink.thumbnailCompression;
        rawSink.thumbnailBytes = compression != 6 && compression != 7 ? null : rawSink.readThumbnailBytes();

        // Copy the original contents to a temporary file first
        File createTempFile;
        FileInputStream originalInput = null;
        FileOutputStream tempOutput = null;
        try {
            createTempFile = File.createTempFile(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            if (rawSink.filename == null) {
                Os.lseek(rawSink.fileDescriptor, 0L, OsConstants.SEEK_SET);
                originalInput = new FileInputStream(rawSink.fileDescriptor);
            } else {
                originalInput = new FileInputStream(rawSink.filename);
            }
            tempOutput = new FileOutputStream(createTempFile);
            PigeonWrap.copy(originalInput, tempOutput);
        } catch (Exception e) {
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
            tempInput = new FileInputStream(createTempFile);
            if (rawSink.filename == null) {
                Os.lseek(rawSink.fileDescriptor, 0L, OsConstants.SEEK_SET);
                targetOutput = new FileOutputStream(rawSink.fileDescriptor);
            } else {
                targetOutput = new FileOutputStream(rawSink.filename);
            }
            bufferedInput = new BufferedInputStream(tempInput);
            bufferedOutput = new BufferedOutputStream(targetOutput);
            int targetType = rawSink.mimeType;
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
            FileOutputStream restoreOutput = null;
            try {
                restoreInput = new FileInputStream(createTempFile);
                if (rawSink.filename != null) {
                    restoreOutput = new FileOutputStream(rawSink.filename);
                } else {
                    Os.lseek(rawSink.fileDescriptor, 0L, OsConstants.SEEK_SET);
                    restoreOutput = new FileOutputStream(rawSink.fileDescriptor);
                }
                PigeonWrap.copy(restoreInput, restoreOutput);
            } catch (Exception e1) {
                keepTempFile = true;
                throw new IOException(new StringBuilder(restoreFailedPrefix).append(createTempFile.getAbsolutePath())
                        .toString(), e1);
            } finally {
                PigeonWrap.closeQuietly(restoreInput);
                PigeonWrap.closeQuietly(restoreOutput);
            }
            throw new IOException(Habb89b46._se_v1("").intern(), e);
        } finally {
            PigeonWrap.closeQuietly(bufferedInput);
            PigeonWrap.closeQuietly(bufferedOutput);
            PigeonWrap.closeQuietly(tempInput);
            if (!keepTempFile) {
                createTempFile.delete();
            }
        }
        rawSink.thumbnailBytes = null;
    }

    public int getSubtitleFileMatchScore(int mimeType) {
        if (mimeType == 7) {
            return 6;
        }
        return 3;
    }

    public static byte[] toParcelBytes(long j, ArrayFactory list) {
        BundleMapper bundleMapper = new BundleMapper(19);
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add((Bundle) bundleMapper.apply(list.get(i)));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Habb89b46._se_v1("").intern(), arrayList);
        bundle.putLong(Habb89b46._se_v1("").intern(), j);
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(bundle);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        return marshall;
    }

    public static CodedEntry findById(int id) {
        EntryList entries = CodedEntry.ALL;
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

    public static BoxHeader createRetryPolicy(FallbackOptions defaultLoadErrorHandlingPolicy, FailureInfo loadErrorInfo) {
        IOException iOException = (IOException) loadErrorInfo.exception;
        BoxHeader eVar = null;
        if (iOException instanceof HttpStatusException) {
            switch (((HttpStatusException) iOException).responseCode) {
                case 403:
                case 404:
                case 410:
                case 416:
                case 500:
                case 503:
                    if (defaultLoadErrorHandlingPolicy.isFallbackAvailable(1)) {
                        eVar = new BoxHeader(300000L, 1);
                        break;
                    } else if (defaultLoadErrorHandlingPolicy.isFallbackAvailable(2)) {
                        eVar = new BoxHeader(60000L, 2);
                        break;
                    }
                    break;
            }
        }
        return eVar;
    }

    public static String getFileExtension(Context context, Uri uri) {
        String fileExtensionFromUrl;
        try {
            if (uri.getScheme().equals(Habb89b46._se_v1("").intern())) {
                fileExtensionFromUrl = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception e) {
            return null;
        }
        if (fileExtensionFromUrl != null && !fileExtensionFromUrl.isEmpty()) {
            return new StringBuilder(Habb89b46._se_v1("").intern()).append(extractName(fileExtensionFromUrl)).toString();
        }
        return null;
    }

    public static String copyToCache(Context context, Uri uri) {
        String intern = Habb89b46._se_v1("").intern();
        String intern2 = Habb89b46._se_v1("").intern();
        try (InputStream openInputStream = context.getContentResolver().openInputStream(uri)) {
            if (openInputStream == null) {
                return null;
            }
            String uuid = UUID.randomUUID().toString();
            File file = new File(context.getCacheDir(), uuid);
            file.mkdir();
            file.deleteOnExit();
            String str;
            try (Cursor query = context.getContentResolver().query(uri,
                    new String[]{Habb89b46._se_v1("").intern()}, null, null, null)) {
                if (query != null && query.moveToFirst() && query.getColumnCount() >= 1) {
                    str = extractName(query.getString(0));
                } else {
                    str = null;
                }
            }
            String fileExtension = getFileExtension(context, uri);
            if (str == null) {
                Log.w(Habb89b46._se_v1("").intern(), new StringBuilder(intern2).append(uri).toString());
                str = intern.concat(fileExtension == null ? Habb89b46._se_v1("").intern() : fileExtension);
            } else if (fileExtension != null) {
                int lastIndexOf = str.lastIndexOf(46);
                if (lastIndexOf >= 0) {
                    str = str.substring(0, lastIndexOf);
                }
                str = str.concat(fileExtension);
            }
            String path = new File(file, str).getPath();
            String canonicalPath = file.getCanonicalPath();
            File file2 = new File(path);
            // Reject names that would leave the cache sub-directory
            if (!file2.getCanonicalPath().startsWith(canonicalPath)) {
                Logs.warnJoined(Habb89b46._se_v1("").intern(), file2.getCanonicalPath(),
                        Habb89b46._se_v1("").intern(), canonicalPath, Habb89b46._se_v1("").intern());
                return null;
            }
            try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = openInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                return file2.getPath();
            }
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public static long getRetryDelayMs(FailureInfo loadErrorInfo) {
        for (Throwable iOException = (IOException) loadErrorInfo.exception; iOException != null; iOException = iOException.getCause()) {
            if ((iOException instanceof CodedIOException) || (iOException instanceof FileNotFoundException)
                    || (iOException instanceof CleartextException) || (iOException instanceof UnexpectedLoadException)
                    || ((iOException instanceof DataSourceError) && ((DataSourceError) iOException).reason == 2008)) {
                return -9223372036854775807L;
            }
        }
        return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    public static boolean deleteSurroundingText(BatchEditConnection ic, Editable editable, int i, int i2, boolean z) {
        if (editable == null || i < 0 || i2 < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int end;
        if (z) {
            // Walk back over whole code points; -1 marks a broken surrogate pair
            int remainingBefore = Math.max(i, 0);
            int textLength = editable.length();
            backward:
            {
                if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                    invalidBefore:
                    while (true) {
                        boolean expectHighSurrogate = false;
                        while (true) {
                            if (remainingBefore == 0) {
                                break backward;
                            }
                            if (--selectionStart < 0) {
                                if (expectHighSurrogate) {
                                    break invalidBefore;
                                }
                                selectionStart = 0;
                                break backward;
                            }
                            char charAt = editable.charAt(selectionStart);
                            if (expectHighSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    break invalidBefore;
                                }
                                remainingBefore--;
                                break;
                            }
                            if (!Character.isSurrogate(charAt)) {
                                remainingBefore--;
                                continue;
                            }
                            if (Character.isHighSurrogate(charAt)) {
                                break invalidBefore;
                            }
                            expectHighSurrogate = true;
                        }
                    }
                }
                selectionStart = -1;
            }
            // Walk forward over whole code points; -1 marks a broken surrogate pair
            int remainingAfter = Math.max(i2, 0);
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
                            if (selectionEnd >= end) {
                                if (expectLowSurrogate) {
                                    break invalidAfter;
                                }
                                break forward;
                            }
                            char charAt2 = editable.charAt(selectionEnd);
                            if (expectLowSurrogate) {
                                if (!Character.isLowSurrogate(charAt2)) {
                                    break invalidAfter;
                                }
                                remainingAfter--;
                                selectionEnd++;
                                break;
                            }
                            if (!Character.isSurrogate(charAt2)) {
                                remainingAfter--;
                                selectionEnd++;
                                continue;
                            }
                            if (Character.isLowSurrogate(charAt2)) {
                                break invalidAfter;
                            }
                            selectionEnd++;
                            expectLowSurrogate = true;
                        }
                    }
                }
                end = -1;
            }
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            selectionStart = Math.max(selectionStart - i, 0);
            end = Math.min(selectionEnd + i2, editable.length());
        }
        AtomicSpan[] spans = editable.getSpans(selectionStart, end, AtomicSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (AtomicSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            selectionStart = Math.min(spanStart, selectionStart);
            end = Math.max(spanEnd, end);
        }
        int deleteStart = Math.max(selectionStart, 0);
        int deleteEnd = Math.min(end, editable.length());
        ic.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        ic.endBatchEdit();
        return true;
    }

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
    public void writeBuffer(ByteBuffer byteBuffer, BufferContext goVar) {
        BufferRecycler.INSTANCE.getClass();
        BufferRecycler.handle(byteBuffer);
    }

    @Override
    public TrackSink createUnsupported(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onUnsupportedEvent(Timeline timeline) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultCallback createCallback(ChannelConfig channelConfig) {
        String str = channelConfig.name;
        List list = channelConfig.data;
        if (str != null) {
            int i = -1;
            switch (str.hashCode()) {
                case -1351681404:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 0;
                    }
                    break;
                case -1248334819:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 1;
                    }
                    break;
                case -1026075066:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 2;
                    }
                    break;
                case -1004728940:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 3;
                    }
                    break;
                case 691401887:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 4;
                    }
                    break;
                case 822864842:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 5;
                    }
                    break;
                case 1157994102:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 6;
                    }
                    break;
                case 1668750253:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 7;
                    }
                    break;
                case 1693976202:
                    if (str.equals(Habb89b46._se_v1("").intern())) {
                        i = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0: {
                    ActivityBinding binding = new ActivityBinding();
                    ByteReader reader = new ByteReader((byte[]) list.get(0));
                    int firstId = reader.readUnsignedShort();
                    int secondId = reader.readUnsignedShort();
                    Paint paint = new Paint();
                    binding.defaultPaint = paint;
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    paint.setPathEffect(null);
                    Paint fillPaint = new Paint();
                    binding.fillRegionPaint = fillPaint;
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    fillPaint.setPathEffect(null);
                    binding.canvas = new Canvas();
                    binding.displayDefinition = new DisplayDefinition(719, 575, 0, 719, 0, 575);
                    binding.clutDefinition = new ClutDefinition(0, new int[]{}, ActivityBinding.firstDefaultColors(),
                            ActivityBinding.secondDefaultColors());
                    binding.subtitleService = new SubtitleService(firstId, secondId);
                    return binding;
                }
                case 1:
                    return new Dispatcher(10);
                case 2:
                    return new CueDecoder(1);
                case 3:
                    return new PluginRegistrar(22);
                case 4:
                    return new StyledTextDecoder(list);
                case 5:
                    return new ClosedCaptionDecoder(list);
                case 6:
                    return new Dispatcher(list);
                case 7:
                    return new SimpleTextDecoder();
                case 8:
                    return new TimedTextDecoder();
                default:
                    break;
            }
        }
        ChannelCallbacks.throwIllegalArgument(ConfigUtil.formatValue(Habb89b46._se_v1("").intern(), str));
        return null;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        String text = editTextPreference.getText();
        return TextUtils.isEmpty(text) ? editTextPreference.mContext.getString(R.string.not_set) : text;
    }

    @Override
    public boolean isKnownName(ChannelConfig channelConfig) {
        String s = channelConfig.name;
        return Objects.equals(s, Habb89b46._se_v1("").intern()) || Objects.equals(s, Habb89b46._se_v1("").intern())
                || Objects.equals(s, Habb89b46._se_v1("").intern()) || Objects.equals(s, Habb89b46._se_v1("").intern())
                || Objects.equals(s, Habb89b46._se_v1("").intern()) || Objects.equals(s, Habb89b46._se_v1("").intern())
                || Objects.equals(s, Habb89b46._se_v1("").intern()) || Objects.equals(s, Habb89b46._se_v1("").intern())
                || Objects.equals(s, Habb89b46._se_v1("").intern());
    }

    @Override
    public Request2 newRequest(RequestContent content, RequestParams parameters) {
        return new BasicRequest(content, parameters);
    }

    @Override
    public Request2 newDefaultRequest() {
        return new BasicRequest(RequestContent.EMPTY, null);
    }

    @Override
    public Object readFirstLine(Uri uri, LazyInputStream inputStreamOpener) throws IOException {
        return HexUtils.decode(new BufferedReader(new InputStreamReader(inputStreamOpener)).readLine());
    }

    @Override
    public int getTypeCode(ChannelConfig channelConfig) {
        String s = channelConfig.name;
        if (s != null) {
            int c = -1;
            switch (s.hashCode()) {
                case -1351681404:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 0;
                    }
                    break;
                case -1248334819:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 1;
                    }
                    break;
                case -1026075066:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 2;
                    }
                    break;
                case -1004728940:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 3;
                    }
                    break;
                case 691401887:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 4;
                    }
                    break;
                case 822864842:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 5;
                    }
                    break;
                case 1157994102:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 6;
                    }
                    break;
                case 1668750253:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 7;
                    }
                    break;
                case 1693976202:
                    if (s.equals(Habb89b46._se_v1("").intern())) {
                        c = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (c) {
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
        ChannelCallbacks.throwIllegalArgument(ConfigUtil.formatValue(Habb89b46._se_v1("").intern(), s));
        return 0;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult result) {
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public UriHelper() {
    }

}
