/*
 * Groups media helpers that share one Android Context: scaling an image file into a cached copy,
 * reporting per-type image support flags, choosing a codec adapter for a track, queueing
 * background loads, opening packaged resources as streams, guessing MIME types from file names,
 * and writing or clearing a private preferences file. scaleImage is the main pipeline. It reads
 * the image bounds, computes a target size that keeps the aspect ratio, and decodes with a
 * power-of-two sample size. It then hands the bitmap to saveBitmapToCache, which scales it exactly
 * and writes it under the cache directory. The context field, fixed at construction, is the only
 * state; the instance methods reach preferences, resources, the package manager and the cache
 * directory through it, while imageFormatSupport, guessMimeType and canonicalFileKey are static.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import apkmanager.stringen.v1.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * Serves as an AdapterFactory through intercept and as a BackgroundLoader through enqueue; the
 * remaining public methods are independent entry points that share nothing but the context.
 */
public final class MediaCacheHelper implements AdapterFactory, BackgroundLoader {

    /**
     * Set once by a constructor and never reassigned. intercept tolerates null here on older API
     * levels, but every other instance method dereferences it directly.
     */
    public final Context context;

    /**
     * Only mode 3 changes what is stored; every other value, including negatives, keeps the
     * caller's context as given.
     */
    public MediaCacheHelper(Context context, int mode) {
        switch (mode) {
            case 3:
                // Storing the application context means this helper does not keep a shorter-lived
                // context, such as an Activity, reachable; getApplicationContext is called on the
                // argument, so it must not be null in this mode.
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    /**
     * Stores the activity itself as the context; the second argument is not read.
     */
    public MediaCacheHelper(Activity activity, UriHelper uriHelper) {
        this.context = activity;
    }

    /**
     * Stores the given context as is; the byte argument only selects this overload and is not
     * read.
     */
    public MediaCacheHelper(Context context, byte b) {
        this.context = context;
    }

    /**
     * Scales the image at the given path down to the requested bounds and quality and stores the result
     * in the cache directory. Returns the original path when nothing needs to change or the image cannot
     * be decoded, and null when writing the scaled copy fails.
     */
    public String scaleImage(String imagePath, Double maxWidth, Double maxHeight, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // A bounds-only decode allocates no pixels: decodeFile returns null and just fills
        // outWidth and outHeight, so even large images are cheap to measure here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        String filePath;
        // BitmapFactory reports -1 for both dimensions when the file cannot be decoded, which the
        // test below uses to skip all work and return the input path.
        float width = options.outWidth;
        float height = options.outHeight;
        String widthArg = StringDecoder._se_v1("").intern();
        MediaUtils.checkFinite(width, widthArg);
        String heightArg = StringDecoder._se_v1("").intern();
        MediaUtils.checkFinite(height, heightArg);

        // Work is done only for a readable image when at least one bound is given or the quality
        // is below 100. With quality 100 and both bounds null, the original path comes back
        // untouched and nothing is written.
        if ((width != -1) && (height != -1) && ((maxWidth != null) || (maxHeight != null) || quality < 100)) {

            try {
                // The cached copy reuses the last segment of the path split on a fixed pattern
                // (split takes a regular expression), so two sources with the same final segment
                // write to the same cache file.
                String[] split = imagePath.split(StringDecoder._se_v1("").intern());
                String fileName = split[split.length - 1];
                double imageRatio = (double) width / height;

                boolean gotW = maxWidth != null;
                boolean gotH = maxHeight != null;

                // Math.round turns each bound into a long, and the min keeps it from exceeding the
                // source, so the image is never enlarged. A bound of 5000 on a 4000-wide image
                // leaves newW at 4000.
                double newW = gotW ? Math.min((double) width, Math.round(maxWidth)) : width;
                double newH = gotH ? Math.min((double) height, Math.round(maxHeight)) : height;

                // These flags compare the raw, unrounded bounds with the source size; only when
                // one of them is smaller does the aspect-ratio correction below run.
                boolean resizeW = gotW && maxWidth < width;
                boolean resizeH = gotH && maxHeight < height;

                // Example: a 4000x3000 source with maxWidth 1000 and no maxHeight gives newW 1000,
                // newH 3000, ratio 1.333. The width-derived height is 750, which does not exceed
                // 3000, so newH becomes 750 and the target is 1000x750.
                if (resizeW || resizeH) {
                    double imageRatioNewW = newH * imageRatio;
                    double imageRatioNewH = newW / imageRatio;

                    // Whichever side overshoots is shrunk to fit. With both bounds at 1000x500 on
                    // 4000x3000, the width-derived height 750 exceeds 500, so newW becomes
                    // round(500 x 1.333) = 667 and the target is 667x500.
                    if (imageRatioNewH > newH) {
                        newW = Math.round(imageRatioNewW);
                    } else {
                        newH = Math.round(imageRatioNewH);
                    }
                }

                float finalNewW = (float) newW;
                float finalNewH = (float) newH;
                MediaUtils.checkFinite(finalNewW, widthArg);
                MediaUtils.checkFinite(finalNewH, heightArg);

                options = new BitmapFactory.Options();

                int heightTo = (int) height;
                int widthTo = (int) width;
                int heightFinal = (int) finalNewH;
                int widthFinal = (int) finalNewW;
                int scale = 1;

                // The sample size doubles while half the source, divided by it, still covers the
                // target on both axes, so the subsampled decode is never smaller than the target.
                // For 4000x3000 to 1000x750: halves 2000x1500 give scale 2, then 4, and stop at 8.
                if ((heightTo > heightFinal) || (widthTo > widthFinal)) {
                    int halfHeight = heightTo / 2;
                    int halfWidth = widthTo / 2;

                    while (((halfHeight / scale) >= heightFinal) && ((halfWidth / scale) >= widthFinal)) {
                        scale *= 2;
                    }
                }
                // A fresh Options object is used, so inJustDecodeBounds is false again and this
                // decode produces pixels; at scale 4 the example decodes to 1000x750 before the
                // exact scaling in saveBitmapToCache.
                options.inSampleSize = scale;

                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

                // A failed full decode falls back to the original path rather than an error,
                // matching the bounds-failure case.
                if (bitmap == null) {
                    return imagePath;
                }
                // Any IOException from writing the cache file jumps to the catch below, so the
                // settings step that follows is skipped.
                File file = saveBitmapToCache(bitmap, (double) finalNewW, (double) finalNewH, quality, fileName);

                filePath = file.getPath();

                // readSettings receives the source path and the new cached path. Any exception it
                // throws is only logged, so the scaled path is still returned.
                try {
                    PrefSource firstFile = new PrefSource(imagePath);
                    PrefSource secondFile = new PrefSource(filePath);
                    UriHelper.readSettings(firstFile, secondFile);
                } catch (Exception e) {
                    Log.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e);
                }
                return file.getPath();
            } catch (IOException e) {
                Diagnostics.report(e);
                return null;
            }
        }
        return imagePath;
    }

    /**
     * Scales the bitmap to exactly width by height, compresses it in memory, and writes it to a
     * file under the context's cache directory named after fileName. An existing file with that
     * name is replaced.
     */
    public File saveBitmapToCache(Bitmap bitmap, Double width, Double height, int quality, String fileName) throws IOException {
        // The doubles are truncated by intValue, and filtering is off, so scaling uses the cheaper
        // unfiltered sampling; the input bitmap is left as it was.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width.intValue(), height.intValue(), false);

        // Determine file path in cache
        String path = ConfigUtil.join(StringDecoder._se_v1("").intern(), fileName);

        // Prepare the output stream to save the bitmap
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Check if the bitmap contains an alpha channel (transparency)
        boolean hasAlpha = resizedBitmap.hasAlpha();
        if (hasAlpha) {
            Log.d(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        }

        // Compress the bitmap to the desired format and quality
        Bitmap.CompressFormat compressFormat = hasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        resizedBitmap.compress(compressFormat, quality, byteArrayOutputStream);

        // The relative path built above is resolved against the cache directory, so the file lives
        // in storage the system may clear.
        File cacheDir = context.getCacheDir();

        // Use cacheDir and path to create the file
        File file = new File(cacheDir, path);

        // Parent directories are created on demand, so a nested relative path works on first use.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // Write the compressed bitmap data to the file
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(byteArrayOutputStream.toByteArray());
        }
        return file;
    }

    /**
     * Returns packed flags for a channel's type: all zeros for a null or non-image type, 0x04 in
     * the first slot for recognised types on a new enough platform, and 0x01 otherwise.
     */
    public static int imageFormatSupport(ChannelConfig config) {
        String mimeType = config.typeName;
        if (mimeType == null || !TypeResolver.isImage(mimeType)) {
            return BitFlags.pack(0, 0, 0, 0);
        }

        String label = MathUtils.defaultLabel;
        // Map the type's hash to an index first, then the index to the flags.
        int kind = -1;
        // Matching on hashCode first, then equals, keeps a string whose hash merely collides from
        // being taken for a known type; an unmatched type leaves kind at -1.
        switch (mimeType.hashCode()) {
            case -1487656890:
                if (mimeType.equals(StringDecoder._se_v1("").intern())) {
                    kind = 0;
                }
                break;
            case -1487464693:
                if (mimeType.equals(StringDecoder._se_v1("").intern())) {
                    kind = 1;
                }
                break;
            case -1487464690:
                if (mimeType.equals(StringDecoder._se_v1("").intern())) {
                    kind = 2;
                }
                break;
            case -1487394660:
                if (mimeType.equals(StringDecoder._se_v1("").intern())) {
                    kind = 3;
                }
                break;
            case -1487018032:
                if (mimeType.equals(StringDecoder._se_v1("").intern())) {
                    kind = 4;
                }
                break;
            case -879272239:
                if (mimeType.equals(StringDecoder._se_v1("").intern())) {
                    kind = 5;
                }
                break;
            case -879258763:
                if (mimeType.equals(StringDecoder._se_v1("").intern())) {
                    kind = 6;
                }
                break;
            default:
                break;
        }

        // Kind 0 needs API 34 and kinds 1 and 2 need API 26 to get 0x04. On older devices they
        // fall through to 0x01, as do unknown image types. Kinds 3 to 6 always get 0x04.
        switch (kind) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return BitFlags.pack(0x04, 0, 0, 0);
                }
                break;
            case 1:
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return BitFlags.pack(0x04, 0, 0, 0);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                return BitFlags.pack(0x04, 0, 0, 0);
            default:
                break;
        }

        return BitFlags.pack(0x01, 0, 0, 0);
    }

    @Override
    public Adapter intercept(AdapterConfig adapterConfig) throws IOException {
        boolean atLeastApi31 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

        // Below API 31, the builder path needs a non-null context, API 28 or newer, and a
        // particular system feature. If any of these is missing, the request goes to a new
        // SubtitleStore instead.
        if (!atLeastApi31 && (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                || !context.getPackageManager().hasSystemFeature(StringDecoder._se_v1("").intern()))) {
            return new SubtitleStore().intercept(adapterConfig);
        }

        // The payload is cast without a check, so a payload of another class fails here with a
        // ClassCastException.
        ChannelConfig config = (ChannelConfig) adapterConfig.payload;
        int trackType = TypeResolver.resolveType(config.typeName);

        String trackTypeName = MathUtils.describeType(trackType);
        String prefix = StringDecoder._se_v1("").intern();
        String message = prefix.concat(trackTypeName);

        BackEventMapper.logInfo(StringDecoder._se_v1("").intern(), message);

        // Both suppliers carry the same resolved track type and differ only in their second
        // argument: 0 for the callback thread and 1 for the queueing thread.
        IndexedSupplier callbackThreadSupplier = new IndexedSupplier(trackType, 0);
        IndexedSupplier queueingThreadSupplier = new IndexedSupplier(trackType, 1);

        AdapterBuilder builder = new AdapterBuilder();
        builder.callbackThreadSupplier = callbackThreadSupplier;
        builder.queueingThreadSupplier = queueingThreadSupplier;
        builder.enabled = true;
        builder.enabled = true;
        // The configured builder does the actual adapter creation with the same config this method
        // received.
        return builder.intercept(adapterConfig);
    }

    /**
     * Removes every entry from one fixed private preferences file; apply updates memory at once
     * and writes to disk asynchronously, so the call does not block or report failure.
     */
    public void clearPrefs() {
        String preferencesName = StringDecoder._se_v1("").intern();
        SharedPreferences sharedPref = this.context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear().apply();
    }

    @Override
    public void enqueue(Preconditions callback) {
        String executorParam = StringDecoder._se_v1("").intern();
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
        // With zero core threads and an unbounded deque, ThreadPoolExecutor still starts one
        // worker for the first task, never more than one, and lets it end after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        // The task receives this helper, the callback and its own executor, so it can use that
        // executor after it starts.
        threadPoolExecutor.execute(new LoaderTask(this, callback, threadPoolExecutor, 1));
    }

    /**
     * Opens a packaged resource named by a two-part uri, type then name, looking it up in this
     * app's package and adding gzip decompression when the uri ends with a fixed suffix.
     */
    public InputStream openResourceStream(String uri) throws IOException {
        // A lone slash is kept, since only uris longer than one character lose their leading
        // slash.
        if (uri.length() > 1 && uri.charAt(0) == '/') {
            uri = uri.substring(1);
        }

        // A limit of -1 keeps trailing empty parts, so a uri ending in the separator counts an
        // extra part and fails the two-part check.
        String[] parts = uri.split(StringDecoder._se_v1("").intern(), -1);

        if (parts.length != 2) {
            ChannelCallbacks.throwIllegalArgument(StringDecoder._se_v1("").intern() + uri);
            return null;
        }

        String type = parts[0];
        String name = parts[1];

        // Only the last extension is dropped from the name for the lookup; the full uri, extension
        // included, is still used for the suffix check below.
        int lastDot = name.lastIndexOf('.');
        if (lastDot != -1) {
            name = name.substring(0, lastDot);
        }

        String packageName = context.getPackageName();
        // getIdentifier returns 0 when nothing matches, and getValue then throws
        // Resources.NotFoundException rather than an IOException.
        int resId = context.getResources().getIdentifier(name, type, packageName);
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(resId, typedValue, true);

        // File-backed resources resolve to a string value holding their path, so any other value
        // type, such as an inline color or integer, is rejected with an IOException.
        if (typedValue.type != TypedValue.TYPE_STRING) {
            throw new IOException(String.format(StringDecoder._se_v1("").intern(), uri, typedValue.type));
        }

        InputStream inputStream = context.getResources().openRawResource(resId);

        // The suffix test runs on the uri, not the stripped name, so a compressed resource is
        // unwrapped transparently for the caller.
        if (uri.endsWith(StringDecoder._se_v1("").intern())) {
            return new GZIPInputStream(inputStream);
        }

        return inputStream;
    }

    /**
     * Writes up to three values into one fixed private preferences file. A null argument leaves
     * the stored value under its key unchanged rather than clearing it.
     */
    public void savePrefs(
            ArrayList entries,
            String value,
            String extraValue
    ) {
        String preferencesName = StringDecoder._se_v1("").intern();
        SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        if (entries != null) {
            // Copying into a HashSet collapses duplicate entries and drops their order, since only
            // a set can be stored.
            HashSet<String> set = new HashSet<>(entries);
            editor.putStringSet(StringDecoder._se_v1("").intern(), set);
        }
        if (value != null) {
            editor.putString(StringDecoder._se_v1("").intern(), value);
        }
        if (extraValue != null) {
            editor.putString(StringDecoder._se_v1("").intern(), extraValue);
        }
        // One apply commits all present values together and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * Maps a file name to a MIME type, always returning a non-null string: a null name, no
     * extension, or an unknown extension all give the same fallback type.
     */
    public static String guessMimeType(String fileName) {
        String mimeType = null;

        if (fileName != null) {
            // The JDK's name-based table is tried first; the extension table below is consulted
            // only when it returns null.
            String type = URLConnection.guessContentTypeFromName(fileName);

            if (type != null) {
                mimeType = type;
            } else {
                // Only text after the last dot counts, lowercased, so a name with several dots or
                // an upper-case extension like "PHOTO.JPG" is matched on its final lowercased
                // part; a trailing dot yields an empty extension that matches nothing here.
                int dot = fileName.lastIndexOf('.');
                if (dot != -1) {
                    String extension = fileName.substring(dot + 1).toLowerCase();
                    // Map the extension's hash to an index first, then the index to a type.
                    int kind = -1;
                    // Each extension's hash picks a case, and equals confirms it, so colliding
                    // strings cannot match; an unmatched extension keeps kind at -1.
                    switch (extension.hashCode()) {
                        case 3315:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 0;
                            }
                            break;
                        case 3401:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 1;
                            }
                            break;
                        case 97669:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 2;
                            }
                            break;
                        case 98819:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 3;
                            }
                            break;
                        case 102340:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 4;
                            }
                            break;
                        case 103649:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 5;
                            }
                            break;
                        case 104085:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 6;
                            }
                            break;
                        case 105441:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 7;
                            }
                            break;
                        case 106458:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 8;
                            }
                            break;
                        case 106479:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 9;
                            }
                            break;
                        case 108089:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 10;
                            }
                            break;
                        case 108150:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 11;
                            }
                            break;
                        case 108272:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 12;
                            }
                            break;
                        case 108273:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 13;
                            }
                            break;
                        case 108324:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 14;
                            }
                            break;
                        case 109961:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 15;
                            }
                            break;
                        case 109967:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 16;
                            }
                            break;
                        case 109973:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 17;
                            }
                            break;
                        case 109982:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 18;
                            }
                            break;
                        case 110834:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 19;
                            }
                            break;
                        case 111030:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 20;
                            }
                            break;
                        case 111145:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 21;
                            }
                            break;
                        case 114276:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 22;
                            }
                            break;
                        case 114791:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 23;
                            }
                            break;
                        case 114833:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 24;
                            }
                            break;
                        case 117484:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 25;
                            }
                            break;
                        case 118660:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 26;
                            }
                            break;
                        case 118807:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 27;
                            }
                            break;
                        case 120609:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 28;
                            }
                            break;
                        case 3000872:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 29;
                            }
                            break;
                        case 3145576:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 30;
                            }
                            break;
                        case 3213227:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 31;
                            }
                            break;
                        case 3259225:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 32;
                            }
                            break;
                        case 3268712:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 33;
                            }
                            break;
                        case 3271912:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 34;
                            }
                            break;
                        case 3358085:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 35;
                            }
                            break;
                        case 3418175:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 36;
                            }
                            break;
                        case 3529614:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 37;
                            }
                            break;
                        case 3542678:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 38;
                            }
                            break;
                        case 3559925:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 39;
                            }
                            break;
                        case 3642020:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 40;
                            }
                            break;
                        case 3645337:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 41;
                            }
                            break;
                        case 3645340:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 42;
                            }
                            break;
                        case 3655064:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 43;
                            }
                            break;
                        case 3678569:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 44;
                            }
                            break;
                        case 96488848:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 45;
                            }
                            break;
                        case 103877016:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 46;
                            }
                            break;
                        case 106703064:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 47;
                            }
                            break;
                        case 109418142:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 48;
                            }
                            break;
                        case 114035747:
                            if (extension.equals(StringDecoder._se_v1("").intern())) {
                                kind = 49;
                            }
                            break;
                        default:
                            break;
                    }

                    // Several kinds share one result, for example kinds 5, 31, 37, 45 and 48 all
                    // yield the same type; kind -1 leaves mimeType null for the fallback below.
                    switch (kind) {
                        case 0:
                        case 23:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 1:
                        case 11:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 2:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 3:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 4:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 5:
                        case 31:
                        case 37:
                        case 45:
                        case 48:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 6:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 7:
                        case 20:
                        case 32:
                        case 33:
                        case 47:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 8:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 9:
                        case 13:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 10:
                        case 46:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 12:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 14:
                        case 35:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 15:
                        case 16:
                        case 36:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 17:
                        case 18:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 19:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 21:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 22:
                        case 38:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 24:
                        case 39:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 25:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 26:
                        case 44:
                        case 49:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 27:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 28:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 29:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 30:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 34:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 40:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 41:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 42:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        case 43:
                            mimeType = StringDecoder._se_v1("").intern();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // The fallback covers every path that found no type, so callers never receive null.
        if (mimeType == null) {
            mimeType = StringDecoder._se_v1("").intern();
        }
        return mimeType;
    }

    /**
     * Builds a key from the file's canonical path, which resolves relative segments and symbolic
     * links and can throw IOException.
     */
    public static String canonicalFileKey(File file) throws IOException {
        String canonicalPath = file.getCanonicalPath();
        String suffix = StringDecoder._se_v1("").intern();
        // The suffix is appended only when the path does not already end with it, so the suffix
        // never appears twice at the end of a key.
        return !canonicalPath.endsWith(suffix) ? canonicalPath.concat(suffix) : canonicalPath;
    }
}
