/*
 * Collects static helpers in four groups. The first reads metadata values and chunk headers from a
 * BitReader and computes audio frame lengths from bit fields. The second does long arithmetic that
 * saturates, checks overflow or rounds. The third wraps Android APIs for window flags, tooltips,
 * manifest metadata, content-provider lookup and provider XML parsing. The fourth drives coroutine
 * resumption, suspendable file actions and channel construction. Most helpers stand alone, but a
 * few depend on each other: parseIntEntry relies on readIntValue returning -1 on failure,
 * parseProviderConfig calls skipSubtree and decodeBase64Arrays, and the saved-string writer and
 * reader share LOCK. Subclasses supply open and getState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import apkmanager.stringen.v1.Habb89b46;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class MediaUtils implements ActionModeCallback {
    public static Method reflectMethod;
    public static boolean reflectChecked;

    /**
     * Monitor held by both saveStringToFile and readStringFromFile, so a read and a write made
     * through these two methods never overlap.
     */
    public static final Object LOCK = new Object();
    public static final Joiner DEFAULT_JOINER = new Joiner(Habb89b46._se_v1("").intern(), 6);
    public static final Joiner ALTERNATE_JOINER = new Joiner(Habb89b46._se_v1("").intern(), 6);
    public static final String[] tagNames = new String[]{
            Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern()
    };
    /**
     * Indexed by the two-bit sample-rate field in computeFrameLength. Index 3 is rejected before
     * the lookup, and the rate read here is halved for version 2 and quartered for version 0.
     */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * Each bitrate table holds 14 entries for bitrate indices 1 to 14. computeFrameLength rejects
     * 0 and 15 and subtracts one before indexing, and it picks the table from the version and
     * layer fields.
     */
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    public static final Object MONITOR = new Object();
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] EMPTY_BYTES_ALT = new byte[0];

    /**
     * Reads a size word and a marker word. The entry is accepted only when the marker matches and
     * the size is at least 22: the 8 bytes already read, 10 skipped bytes and two unsigned shorts.
     * On a mismatch, or when the first number is zero, it logs a warning naming the described type
     * and returns null.
     */
    public static TextEntry parseTextEntry(int type, BitReader reader, String id) {
        int size = reader.readInt();
        if (reader.readInt() == 1684108385 && size >= 22) {
            reader.skipBytes(10);
            int value = reader.readUnsignedShort();
            if (value > 0) {
                String text = Api.appendNumber(value, "");
                // The second short is appended after a separator only when it is positive, so a
                // count of zero leaves the text as the first number alone.
                int count = reader.readUnsignedShort();
                if (count > 0) {
                    text = text + Habb89b46._se_v1("").intern() + count;
                }
                return new TextEntry(id, null, ArrayFactory.listOf(text));
            }
        }
        String typeName = ReadableBase.describe(type);
        PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern().concat(typeName));
        return null;
    }

    /**
     * The payload length is size minus 16: the size and marker words plus 8 skipped bytes. A size
     * of 18, for example, gives two bytes and one unsigned short. Lengths 1 to 4 are read as
     * unsigned values. Any other length, or a wrong marker, logs a warning and returns -1, the
     * failure value that callers test for.
     */
    public static int readIntValue(BitReader reader) {
        int size = reader.readInt();
        if (reader.readInt() == 1684108385) {
            reader.skipBytes(8);
            int length = size - 16;
            if (length == 1) {
                return reader.readUnsignedByte();
            }
            if (length == 2) {
                return reader.readUnsignedShort();
            }
            if (length == 3) {
                return reader.readUnsignedInt24();
            }
            // A four-byte value is accepted only when the top bit of its first byte is clear. The
            // result then always fits a non-negative int and can never equal the -1 failure value.
            // A first byte of 0x80 falls through to the warning.
            if (length == 4 && (reader.peekUnsignedByte() & 0x80) == 0) {
                return reader.readUnsignedIntToInt();
            }
        }
        PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
        return -1;
    }

    /**
     * Turns the number from readIntValue into either a text entry or a keyed value entry. A
     * negative result, which means readIntValue failed, logs the described type and yields null.
     */
    public static MetadataEntry parseIntEntry(int type, String id, BitReader reader, boolean asText, boolean isBoolean) {
        int value = readIntValue(reader);
        if (isBoolean) {
            // Clamping maps every positive value to 1 and leaves 0 and the -1 failure value
            // unchanged, so 7 becomes 1 and a failed read still fails.
            value = Math.min(1, value);
        }
        if (value >= 0) {
            // With asText the number becomes the single string of a TextEntry. Otherwise it
            // becomes a ValueEntry stored under one fixed key.
            if (asText) {
                return new TextEntry(id, null, ArrayFactory.listOf(Integer.toString(value)));
            }
            return new ValueEntry(Habb89b46._se_v1("").intern(), id, Integer.toString(value));
        }
        String typeName = ReadableBase.describe(type);
        PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern().concat(typeName));
        return null;
    }

    /**
     * Uses the same 16-byte header as readIntValue: size, marker and 8 skipped bytes. It then
     * reads size minus 16 bytes as the string, so a size of 26 reads ten bytes. A wrong marker
     * logs the type and returns null without reading further.
     */
    public static TextEntry parseStringEntry(int type, BitReader reader, String id) {
        int size = reader.readInt();
        if (reader.readInt() != 1684108385) {
            String typeName = ReadableBase.describe(type);
            PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern().concat(typeName));
            return null;
        }
        reader.skipBytes(8);
        return new TextEntry(id, null, ArrayFactory.listOf(reader.readString(size - 16)));
    }

    public abstract MediaUtils open(String name, FileAction action);

    /**
     * Reads one boolean from the application's manifest metadata through the application context.
     * A package that cannot be found, a missing bundle and a missing key all give false.
     */
    public static boolean readBooleanMeta(Context context) {
        BaseBundle bundle;
        Context applicationContext = context.getApplicationContext();
        try {
            bundle = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), e);
            bundle = null;
        }
        if (bundle != null) {
            return bundle.getBoolean(Habb89b46._se_v1("").intern(), false);
        }
        return false;
    }

    /**
     * Stores the value as an attribute of a single element in a private XML file. An empty value
     * deletes the file instead, which matches readStringFromFile treating an empty result as
     * absent. Serializer errors are logged rather than thrown, and the stream is closed in every
     * case.
     */
    public static void saveStringToFile(Context context, String value) {
        synchronized (LOCK) {
            if (value.equals("")) {
                context.deleteFile(Habb89b46._se_v1("").intern());
                return;
            }
            FileOutputStream out;
            try {
                out = context.openFileOutput(Habb89b46._se_v1("").intern(), Context.MODE_PRIVATE);
            } catch (FileNotFoundException ignored) {
                Log.w(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
                return;
            }
            XmlSerializer serializer = Xml.newSerializer();
            try {
                try {
                    serializer.setOutput(out, null);
                    serializer.startDocument(Habb89b46._se_v1("").intern(), Boolean.TRUE);
                    serializer.startTag(null, Habb89b46._se_v1("").intern());
                    serializer.attribute(null, Habb89b46._se_v1("").intern(), value);
                    serializer.endTag(null, Habb89b46._se_v1("").intern());
                    serializer.endDocument();
                } catch (Exception e) {
                    Log.w(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), e);
                }
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Returns a list of lists of base64-decoded byte arrays. A zero resId or an empty typed array
     * gives the shared empty list. The typed array is recycled in the finally block, which also
     * covers the early empty return.
     */
    public static List decodeBase64Arrays(Resources resources, int resId) {
        if (resId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray typedArray = resources.obtainTypedArray(resId);
        try {
            if (typedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList result = new ArrayList();
            // The type of the first element decides the shape. If it is a reference, every element
            // names its own string array, each becomes one inner list, and zero ids are skipped:
            // two references give two inner lists. Otherwise resId is itself one string array, and
            // three strings give one inner list of three byte arrays.
            if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
                for (int index = 0; index < typedArray.length(); index++) {
                    int resourceId = typedArray.getResourceId(index, 0);
                    if (resourceId != 0) {
                        ArrayList decoded = new ArrayList();
                        for (String encoded : resources.getStringArray(resourceId)) {
                            decoded.add(Base64.decode(encoded, Base64.DEFAULT));
                        }
                        result.add(decoded);
                    }
                }
                return result;
            }
            ArrayList decoded = new ArrayList();
            for (String encoded : resources.getStringArray(resId)) {
                decoded.add(Base64.decode(encoded, Base64.DEFAULT));
            }
            result.add(decoded);
            return result;
        } finally {
            typedArray.recycle();
        }
    }

    public abstract Object getState();

    /**
     * Reads back the value written by saveStringToFile while holding the same LOCK. A missing file
     * returns an empty string at once.
     */
    public static String readStringFromFile(Context context) {
        synchronized (LOCK) {
            FileInputStream in;
            try {
                in = context.openFileInput(Habb89b46._se_v1("").intern());
            } catch (FileNotFoundException ignored) {
                return "";
            }
            String value = "";
            try {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(in, Habb89b46._se_v1("").intern());
                    // The starting depth is recorded so that the scan stops at an end tag at or
                    // above it, or at the end of the document, when the element is never found.
                    int depth = parser.getDepth();
                    while (true) {
                        int event = parser.next();
                        if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() <= depth)) {
                            break;
                        }
                        // The first start tag with the expected name wins: its attribute becomes
                        // the value and the scan stops there.
                        if (event != XmlPullParser.END_TAG && event != XmlPullParser.TEXT && parser.getName().equals(Habb89b46._se_v1("").intern())) {
                            value = parser.getAttributeValue(null, Habb89b46._se_v1("").intern());
                            break;
                        }
                    }
                } catch (XmlPullParserException | IOException ignored) {
                    Log.w(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                // An empty result removes the file. This includes a parse error, which leaves
                // value empty. Later reads then take the missing-file path.
                if (value.isEmpty()) {
                    context.deleteFile(Habb89b46._se_v1("").intern());
                }
                return value;
            } catch (Throwable error) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                throw error;
            }
        }
    }

    /**
     * No-op implementation of the callback; this class needs no resume handling.
     */
    @Override
    public void onResume() {
    }

    /**
     * Resumes a continuation with a result. Any continuation other than DispatchingContinuation is
     * resumed directly. For a dispatching one, the dispatcher either takes the work, or the
     * current thread's TaskLoop runs it inline, or the loop queues it.
     */
    public static final void resumeCoroutine(Object result, Continuation continuation) {
        if (!(continuation instanceof DispatchingContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        DispatchingContinuation dispatching = (DispatchingContinuation) continuation;
        ContextDispatcher dispatcher = dispatching.dispatcher;
        Continuation delegate = dispatching.delegate;
        // A kotlin Result.Failure is turned into a FailedResult for the stored state. A success is
        // stored as it is.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        Object state = failure == null ? result : new FailedResult(failure, false);
        // When the dispatcher asks to dispatch for the delegate's context, the state and resume
        // mode 1 are saved on the continuation and it is handed to the dispatcher. Nothing is
        // resumed on this thread.
        if (dispatcher.needsDispatch(delegate.getContext())) {
            dispatching.pendingState = state;
            dispatching.resumeMode = 1;
            dispatcher.dispatch(delegate.getContext(), dispatching);
            return;
        }
        TaskLoop loop = ThreadLoops.current();
        // 4294967296 is 2 to the power 32. At or above that count, the continuation keeps its
        // state and mode 1 and is appended to the loop's deque, which is created on first use. It
        // returns without running and waits for a later runNextTask drain.
        if (loop.useCount >= 4294967296L) {
            dispatching.pendingState = state;
            dispatching.resumeMode = 1;
            TaskDeque queue = loop.queue;
            if (queue == null) {
                queue = new TaskDeque();
                loop.queue = queue;
            }
            queue.addLast(dispatching);
            return;
        }
        // The count is raised before running inline. It is lowered again after a normal exit, and
        // also when handleFatal itself throws.
        loop.incrementUseCount(true);
        try {
            JobHandle jobHandle = (JobHandle) delegate.getContext().get(ConstantsHolder.jobKey);
            // A missing job or an active job lets the given result through. An inactive job
            // resumes the continuation with the job's cancellation exception instead.
            if (jobHandle == null || jobHandle.isActive()) {
                Object marker = dispatching.threadContextMarker;
                kotlin.coroutines.CoroutineContext context = delegate.getContext();
                // The thread context is installed only for the call to resumeWith. It is restored
                // on both normal and exceptional exit, unless an undispatched marker exists and
                // clearThreadContext returns false.
                Object previousContext = Assertions.updateThreadContext(context, marker);
                UndispatchedMarker undispatched = previousContext != Assertions.NO_THREAD_ELEMENTS ? ContextTracking.updateUndispatched(delegate, context, previousContext) : null;
                try {
                    delegate.resumeWith(result);
                    Unit unit = Unit.INSTANCE;
                    if (undispatched == null || undispatched.clearThreadContext()) {
                        Assertions.restoreThreadContext(context, previousContext);
                    }
                } catch (Throwable error) {
                    if (undispatched == null || undispatched.clearThreadContext()) {
                        Assertions.restoreThreadContext(context, previousContext);
                    }
                    throw error;
                }
            } else {
                CancellationException cancellation = ((CancellationError) jobHandle).getCancellationException();
                dispatching.resumeWith(new Result.Failure(cancellation));
            }
            // After the inline resumption, queued tasks on this thread's loop are run until
            // runNextTask returns false.
            do {
            } while (loop.runNextTask());
        } catch (Throwable fatal) {
            try {
                dispatching.handleFatal(fatal);
            } catch (Throwable handlerError) {
                loop.decrementUseCount();
                throw handlerError;
            }
        }
        loop.decrementUseCount();
    }

    /**
     * Multiplies with saturation. It adds the leading zeros of a, ~a, b and ~b. Above 65 the
     * product surely fits, so 3 times -5 gives 62+0+0+61=123 and returns -15. Below 64 it surely
     * overflows, so 2^32 squared gives 31+0+31+0=62 and returns Long.MAX_VALUE. Counts of 64 or 65
     * are checked by division.
     */
    public static long multiplyClamped(long a, long b) {
        int leadingZerosA = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int leadingZerosB = Long.numberOfLeadingZeros(b);
        int leadingOnesB = Long.numberOfLeadingZeros(~b);
        int leadingZeros = leadingZerosA + leadingZerosB + leadingOnesB;
        if (leadingZeros <= 65) {
            long signsDiffer = (a ^ b) >>> 63;
            // The limit is Long.MAX_VALUE when the signs agree. When they differ, MAX_VALUE plus 1
            // wraps to Long.MIN_VALUE, so an overflow saturates toward the sign of the true
            // product.
            long limit = Long.MAX_VALUE + signsDiffer;
            // Takes b equal to Long.MIN_VALUE with a equal to -1. The count is 0+64+0+1=65 and the
            // division check would pass, since MIN_VALUE divided by -1 wraps back to MIN_VALUE. So
            // that pair must be caught here.
            if (((b == Long.MIN_VALUE) & (a < 0)) | (leadingZeros < 64)) {
                return limit;
            }
            long product = a * b;
            return (a == 0 || product / a == b) ? product : limit;
        }
        return a * b;
    }

    /**
     * Puts one ByteBuffer per list element, with a key built from the index by Api.appendNumber.
     * ByteBuffer.wrap shares each array rather than copying it.
     */
    public static void setCsdBuffers(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(Api.appendNumber(i, Habb89b46._se_v1("").intern()), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    /**
     * Chooses the helper for API 35 and up, then for API 30 and up. Older releases fall back to
     * system UI visibility flags on the decor view.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.applyOnApi35(window, fits);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowHelper.applyOnApi30(window, fits);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x700 combines SYSTEM_UI_FLAG_LAYOUT_STABLE, SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            // and SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, and -1793 is ~0x700. Fitting clears exactly
            // these three bits, not fitting sets them, and every other flag is kept.
            decorView.setSystemUiVisibility(fits ? (-1793) & systemUiVisibility : systemUiVisibility | 0x700);
        }
    }

    @Override
    public void onStop() {
    }

    /**
     * Builds a metadata Notice, starting from an empty one if none is given. It adds the NamedItem
     * entries taken from items, merges in every other Notice, and assigns the result to the draft.
     */
    public static void applyTagOptions(int i, Notice items, FormatDraft formatDraft, Notice metadata, Notice... others) {
        if (metadata == null) {
            metadata = new Notice();
        }
        if (items != null) {
            EventSubscriber builder = ArrayFactory.builder();
            for (Coordinate coordinate : items.entries) {
                // Only entries whose runtime class is a NamedItem or a subclass are collected.
                // Other Coordinate types in items are ignored.
                if (NamedItem.class.isAssignableFrom(coordinate.getClass())) {
                    builder.add(NamedItem.class.cast(coordinate));
                }
            }
            ReadOnlyListIterator it = builder.build().listIterator(0);
            while (it.hasNext()) {
                NamedItem namedItem = (NamedItem) it.next();
                // An item whose key equals one fixed name is kept only when i is 2. Every other
                // named item is always added.
                if (!namedItem.key.equals(Habb89b46._se_v1("").intern()) || i == 2) {
                    metadata = metadata.withEntry(namedItem);
                }
            }
        }
        for (Notice other : others) {
            metadata = metadata.withEntriesFrom(other);
        }
        // The draft's metadata is replaced only when the merged Notice has at least one entry, so
        // an empty merge leaves the draft as it was.
        if (metadata.entries.length > 0) {
            formatDraft.metadata = metadata;
        }
    }

    /**
     * On API 26 and up, uses the platform tooltip. Older releases go through ViewTooltipHelper,
     * whose static pending and active instances are checked against this view first.
     */
    public static void setTooltip(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ViewTooltipApi26.setTooltipText(view, text);
            return;
        }
        ViewTooltipHelper pending = ViewTooltipHelper.pending;
        // A pending helper anchored to this view is cleared before the text changes. Helpers for
        // other views are left alone.
        if (pending != null && pending.anchor == view) {
            ViewTooltipHelper.setPending(null);
        }
        // Null or empty text hides an active tooltip on this view and removes the long-click and
        // hover listeners, which turns the tooltip off.
        if (TextUtils.isEmpty(text)) {
            ViewTooltipHelper active = ViewTooltipHelper.active;
            if (active != null && active.anchor == view) {
                active.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // Otherwise a new helper is constructed for the view and text; no reference to it is kept
        // here.
        new ViewTooltipHelper(view, text);
    }

    /**
     * Creates three Dispatchers on the owner, each with its own fixed name. All three share one
     * Store, and each gets a FetcherCallback numbered 0, 1 and 2.
     */
    public static void bindCallbacks(HttpClient owner, Fetcher fetcher) {
        // Calling getClass serves as a null check: a null owner throws NullPointerException before
        // anything is created.
        owner.getClass();
        FetcherConfig config;
        Store store;
        // The store comes from the fetcher's config when both exist. Otherwise a DefaultStore(1)
        // is used, so the three dispatchers still share a single store.
        if (fetcher != null && (config = fetcher.config) != null) {
            store = config.createStore();
        } else {
            store = new DefaultStore(1);
        }
        Dispatcher firstChannel = new Dispatcher(owner, Habb89b46._se_v1("").intern(), store, null);
        if (fetcher != null) {
            firstChannel.setHandler(new FetcherCallback(fetcher, 0));
        } else {
            firstChannel.setHandler(null);
        }
        Dispatcher secondChannel = new Dispatcher(owner, Habb89b46._se_v1("").intern(), store, null);
        if (fetcher != null) {
            secondChannel.setHandler(new FetcherCallback(fetcher, 1));
        } else {
            secondChannel.setHandler(null);
        }
        Dispatcher thirdChannel = new Dispatcher(owner, Habb89b46._se_v1("").intern(), store, null);
        if (fetcher != null) {
            thirdChannel.setHandler(new FetcherCallback(fetcher, 2));
        } else {
            thirdChannel.setHandler(null);
        }
    }

    /**
     * Precondition: the parser has just returned a START_TAG. Depth starts at 1, so the loop
     * returns right after the matching END_TAG. For example, for a tag holding one child, it
     * consumes the child's start and end, then the outer end.
     */
    public static void skipSubtree(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = xmlPullParser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    /**
     * Reads headers until one has the requested type and returns it. Each header of another type
     * is logged as unexpected and skipped.
     */
    public static BoxHeader findChunk(int type, ChunkInput chunkInput, BitReader reader) throws IOException {
        BoxHeader header = BoxHeader.read(chunkInput, reader);
        while (true) {
            int headerType = header.type;
            if (headerType == type) {
                return header;
            }
            Api.warnUnexpected(headerType, Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            long size = header.size;
            // The skip is the header's size plus 8, and one more byte when the size is odd. Sizes
            // 5 and 6 both skip 14 bytes.
            long bytesToSkip = size + 8;
            if (size % 2 != 0) {
                bytesToSkip = size + 9;
            }
            // The skip is passed to chunkInput as an int. Any value above Integer.MAX_VALUE throws
            // an exception naming the header type instead.
            if (bytesToSkip > 2147483647L) {
                throw CodedIOException.ofMessage(Habb89b46._se_v1("").intern() + headerType);
            }
            chunkInput.skip((int) bytesToSkip);
            header = BoxHeader.read(chunkInput, reader);
        }
    }

    /**
     * Invokes a two-argument block with receiver and job and completes job with what it returns.
     * An exception from the block is turned into a FailedResult, so it completes the job instead
     * of escaping directly.
     */
    public static final Object runBlockAndComplete(ScopedJob job, ScopedJob receiver, ScopedBlock block) {
        try {
            Object result;
            try {
                LambdaArity.check(2, block);
                result = block.invoke(receiver, job);
            } catch (Throwable error) {
                result = new FailedResult(error, false);
            }
            // A block that suspended passes the suspension marker straight back without completing
            // the job.
            if (result == SuspendMarkers.getCOROUTINE_SUSPENDED()) {
                return SuspendMarkers.getCOROUTINE_SUSPENDED();
            }
            Object state = job.completeWith(result);
            // PENDING from completeWith means the job has not finished, so the caller is told to
            // suspend. A FailedResult rethrows its cause. Anything else is unwrapped into the
            // plain value.
            if (state == ResourceBase.PENDING) {
                return SuspendMarkers.getCOROUTINE_SUSPENDED();
            }
            if (state instanceof FailedResult) {
                throw ((FailedResult) state).cause;
            }
            return ResourceBase.unwrap(state);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Builds a debug label. A DispatchingContinuation uses its own toString. Others use toString
     * followed by the identity hash, and if toString throws, the class name is used instead.
     */
    public static final String continuationToString(Continuation continuation) {
        if (continuation instanceof DispatchingContinuation) {
            return continuation.toString();
        }
        Object result;
        try {
            result = continuation + "" + identityHex(continuation);
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        if (!(result instanceof Result.Failure)) {
            return (String) result;
        }
        return continuation.getClass().getName() + "" + identityHex(continuation);
    }

    /**
     * Uses the identity hash, so the text stays the same even when a class overrides hashCode.
     */
    public static final String identityHex(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Chooses a channel from a capacity code and an overflow mode. Bit 2 of defaultsMask forces
     * BLOCK. The special codes are -2, -1, 0 and Integer.MAX_VALUE; any other capacity is used as
     * given.
     */
    public static ChannelBuilder createChannel(int capacity, OverflowMode overflowMode, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            overflowMode = OverflowMode.BLOCK;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    // A positive capacity with BLOCK gives ChannelBuilder(capacity), and other
                    // modes give ModeOperation(capacity, mode). Integer.MAX_VALUE always gives
                    // ChannelBuilder(Integer.MAX_VALUE), whatever the mode.
                    return capacity != Integer.MAX_VALUE ? overflowMode == OverflowMode.BLOCK ? new ChannelBuilder(capacity) : new ModeOperation(capacity, overflowMode) : new ChannelBuilder(Integer.MAX_VALUE);
                }
                // Capacity 0 stays at 0 only with BLOCK. Any other mode turns it into
                // ModeOperation with capacity 1.
                return overflowMode == OverflowMode.BLOCK ? new ChannelBuilder(0) : new ModeOperation(1, overflowMode);
            }
            // Code -1 accepts only BLOCK and then yields ModeOperation(1, DROP_OLDEST). Any other
            // mode is reported through throwIllegalArgument.
            if (overflowMode != OverflowMode.BLOCK) {
                ChannelCallbacks.throwIllegalArgument(Habb89b46._se_v1("").intern());
                return null;
            }
            return new ModeOperation(1, OverflowMode.DROP_OLDEST);
        }
        // Code -2 with BLOCK takes its capacity from BufferSizes.capacity. Other modes give
        // ModeOperation(1, mode).
        if (overflowMode == OverflowMode.BLOCK) {
            Object shared = ChannelBuilder.SHARED;
            BufferDefaults.INSTANCE.getClass();
            return new ChannelBuilder(BufferSizes.capacity);
        }
        return new ModeOperation(1, overflowMode);
    }

    /**
     * Runs a suspendable file action as a state machine. Label 0 stores the file, sets label 1 and
     * starts the action. Label 1 checks the resumed result. Any other label reports an illegal
     * state.
     */
    public static final Object readFileAsync(File file, FileAction action, ContinuationFrame frame) {
        try {
            FileWriteContinuation fileWriteContinuation;
            Object result;
            if (frame instanceof FileWriteContinuation) {
                fileWriteContinuation = (FileWriteContinuation) frame;
                int label = fileWriteContinuation.label;
                // A frame of this type whose label carries the sign bit is reused with that bit
                // cleared. Any other frame is wrapped in a new FileWriteContinuation.
                if ((label & Integer.MIN_VALUE) != 0) {
                    fileWriteContinuation.label = label - Integer.MIN_VALUE;
                } else {
                    fileWriteContinuation = new FileWriteContinuation(frame);
                }
            } else {
                fileWriteContinuation = new FileWriteContinuation(frame);
            }
            Object state = fileWriteContinuation.result;
            Object suspended = SuspendMarkers.getCOROUTINE_SUSPENDED();
            int label = fileWriteContinuation.label;
            if (label != 0) {
                if (label == 1) {
                    file = fileWriteContinuation.file;
                    try {
                        // lets javac accept the IOException handler below
                        if (false) {
                            throw (IOException) null;
                        }
                        kotlin.ResultKt.throwOnFailure(state);
                        result = state;
                    } catch (IOException e) {
                        if (e instanceof FileRequestException) {
                            throw e;
                        }
                        throw Assertions.wrapFileException(file, e);
                    }
                } else {
                    Log2.illegalState(Habb89b46._se_v1("").intern());
                    result = null;
                }
                return result;
            }
            kotlin.ResultKt.throwOnFailure(state);
            try {
                // lets javac accept the IOException handler below
                if (false) {
                    throw (IOException) null;
                }
                // The file and label are stored before the action runs. A resumption at label 1
                // then gets the file back for wrapping exceptions.
                fileWriteContinuation.file = file;
                fileWriteContinuation.label = 1;
                Object value = action.run(fileWriteContinuation);
                if (value == suspended) {
                    return suspended;
                }
                return value;
            } catch (IOException e) {
                if (e instanceof FileRequestException) {
                    throw e;
                }
                throw Assertions.wrapFileException(file, e);
            }
        } catch (Throwable error) {
            // Checked exceptions travel through rethrowUnchecked, so this method needs no throws
            // clause.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Reports NaN and infinite values through throwIllegalArgument, each with its own message
     * prefixed by name. Finite values return silently.
     */
    public static void checkFinite(float value, String name) {
        if (Float.isNaN(value)) {
            ChannelCallbacks.throwIllegalArgument(name.concat(Habb89b46._se_v1("").intern()));
        } else if (Float.isInfinite(value)) {
            ChannelCallbacks.throwIllegalArgument(name.concat(Habb89b46._se_v1("").intern()));
        }
    }

    /**
     * Reads an 8-byte header and accepts only two header ids. It then peeks four bytes into the
     * same 8-byte buffer, rewinds the reader and compares that word with one expected format. A
     * different format is logged and gives false.
     */
    public static boolean checkRiffHeader(ChunkInput chunkInput) throws IOException {
        BitReader reader = new BitReader(8);
        int id = BoxHeader.read(chunkInput, reader).type;
        if (id != 1380533830 && id != 1380333108) {
            return false;
        }
        chunkInput.peek(reader.data, 0, 4);
        reader.setPosition(0);
        int format = reader.readInt();
        if (format == 1463899717) {
            return true;
        }
        PigeonWrap.log(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern() + format);
        return false;
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Overflow happens only when both operands share a sign and the sum's sign differs. 5 plus -3
     * returns 2 because the signs differ. Long.MAX_VALUE plus 1 throws, because the sum is
     * negative while both operands are positive.
     */
    public static long addExact(long a, long b) {
        long sum = a + b;
        if (((a ^ b) < 0) | ((a ^ sum) >= 0)) {
            return sum;
        }
        throw new ArithmeticException(Habb89b46._se_v1("").intern() + a + Habb89b46._se_v1("").intern() + b + Habb89b46._se_v1("").intern());
    }

    /**
     * Finds the first content provider for one fixed intent whose application has FLAG_SYSTEM. It
     * gathers that package's signatures through a finder suited to the API level and wraps them in
     * a ProviderDescriptor inside a KeyBase. With no match, or an unknown package, it returns
     * null.
     */
    public static KeyBase findProviderSignatures(Context context) {
        UriHelper finder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new PackageFinder28() : new UriHelper();
        PackageManager packageManager = context.getPackageManager();
        requireNonNull(packageManager, Habb89b46._se_v1("").intern());
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent(Habb89b46._se_v1("").intern()), 0).iterator();
        ProviderInfo providerInfo = null;
        while (true) {
            if (!it.hasNext()) {
                // Running out of results resets providerInfo to null. A provider whose application
                // is not flagged as a system app is therefore never used.
                providerInfo = null;
                break;
            }
            providerInfo = it.next().providerInfo;
            if (providerInfo == null) {
                continue;
            } else {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    break;
                }
            }
        }
        ProviderDescriptor provider = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = finder.getSignatures(packageManager, packageName);
                ArrayList certificates = new ArrayList();
                // Every signature of the package goes into a single certificate set, and the
                // descriptor receives it as a one-element list.
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                List certificateSets = Collections.singletonList(certificates);
                String query = Habb89b46._se_v1("").intern();
                provider = new ProviderDescriptor(authority, packageName, query, certificateSets, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that disappears between the query and the signature lookup is logged
                // with Log.wtf, and the method returns null.
                Log.wtf(Habb89b46._se_v1("").intern(), e);
            }
        }
        if (provider != null) {
            return new KeyBase(new ProviderKeyHolder(context, provider));
        }
        return null;
    }

    /**
     * Walks directories depth-first and ANDs the children's results. A directory whose listing
     * returns null gives false. A plain file returns true once delete has been called.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return false;
            }
            boolean deleted = true;
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
            return deleted;
        }
        file.delete();
        return true;
    }

    /**
     * Generic erasure lets the cast pass for any Throwable, so checked exceptions are thrown
     * without being declared. The return type exists so callers can write throw
     * rethrowUnchecked(e) and the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T) error;
    }

    public static long divideRounded(long dividend, long divisor, RoundingMode roundingMode) {
        roundingMode.getClass();
        // Java division truncates toward zero, so quotient is the rounded-down value. A zero
        // divisor throws ArithmeticException here. An exact division returns before the rounding
        // mode matters.
        long quotient = dividend / divisor;
        long remainder = dividend - (divisor * quotient);
        if (remainder == 0) {
            return quotient;
        }
        // +1 when the exact quotient is positive, -1 when negative
        int signum = ((int) ((dividend ^ divisor) >> 63)) | 1;
        // Each mode either returns the truncated quotient or breaks, which moves it one step away
        // from zero. For -7 divided by 2 with FLOOR, the quotient is -3, signum is -1, and the
        // result is -4.
        switch (roundingMode) {
            case UNNECESSARY:
                ResourceBase.check(remainder == 0);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                // The halfway test subtracts the distance to the next multiple from the absolute
                // remainder: zero means an exact tie, and a positive value means past halfway.
                // With HALF_EVEN, 7 divided by 2 ties at odd 3 and gives 4, while 5 divided by 2
                // stays at even 2.
                long absRemainder = Math.abs(remainder);
                long halfwayComparison = absRemainder - (Math.abs(divisor) - absRemainder);
                if (halfwayComparison == 0) {
                    if (roundingMode != RoundingMode.HALF_UP && (roundingMode != RoundingMode.HALF_EVEN || (1L & quotient) == 0)) {
                        return quotient;
                    }
                    break;
                }
                if (halfwayComparison > 0) {
                    break;
                }
                return quotient;
            }
            default:
                throw new AssertionError();
        }
        return quotient + signum;
    }

    /**
     * True on API 36 or later, or whenever force is set.
     */
    public static boolean supportsApi36(boolean force) {
        if (Build.VERSION.SDK_INT >= 36 || force) {
            return true;
        }
        return false;
    }

    /**
     * Binary gcd: the common power of two is factored out and only odd parts are subtracted. For
     * 12 and 18 the odd parts are 3 and 9. Delta -6 gives a new oddA of 3 and a new oddB of 3, so
     * the loop ends and 3 is shifted left by the smaller shift count of 1, giving 6. A zero input
     * returns the other input.
     */
    public static long gcd(long a, long b) {
        ResourceBase.checkNonNegative(a, Habb89b46._se_v1("").intern());
        ResourceBase.checkNonNegative(b, Habb89b46._se_v1("").intern());
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        long oddA = a >> aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        long oddB = b >> bTwos;
        while (oddA != oddB) {
            long delta = oddA - oddB;
            // minDeltaOrZero is delta when delta is negative and 0 otherwise. This gives the
            // absolute difference, shifted down to odd, and the smaller odd value without
            // branching.
            long minDeltaOrZero = (delta >> 63) & delta;
            oddA = ((delta - minDeltaOrZero) - minDeltaOrZero) >> Long.numberOfTrailingZeros(delta - (2 * minDeltaOrZero));
            oddB += minDeltaOrZero;
        }
        return oddA << Math.min(aTwos, bTwos);
    }

    /**
     * Invokes one static no-argument method reflectively. Its Set is returned only when every
     * element is an int array. A null result, any other element type, or any throwable gives the
     * empty set.
     */
    public static Set loadFlaggedSet() {
        try {
            Object result = Class.forName(Habb89b46._se_v1("").intern()).getMethod(Habb89b46._se_v1("").intern(), null).invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable ignored) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Decodes a 32-bit frame header into a frame length in bytes. It returns -1 when the top 11
     * bits are not all set, or when the version field is 1, the layer is 0, the bitrate index is 0
     * or 15, or the sample-rate index is 3.
     */
    public static int computeFrameLength(int header) {
        if ((header & (-2097152)) != -2097152) {
            return -1;
        }
        int version = (header >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (header >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        int sampleRateIndex = (header >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int padding = (header >>> 9) & 1;
        // Layer field 3 uses the first pair of tables with a factor of 12 and multiplies the
        // result by 4. Version 3 with bitrate index 1 at 44100 gives 32000 times 12 divided by
        // 44100, which is 8, then 32.
        if (layer == 3) {
            return ((((version == 3 ? BITRATES_V1_L1[bitrateIndex - 1] : BITRATES_V2_L1[bitrateIndex - 1]) * 12) / sampleRate) + padding) * 4;
        }
        // Version 3 with layer 1, bitrate index 9, rate 44100 and no padding gives 128000 times
        // 144 divided by 44100, which truncates to 417 bytes.
        int bitrate = version == 3 ? layer == 2 ? BITRATES_V1_L2[bitrateIndex - 1] : BITRATES_V1_L3[bitrateIndex - 1] : BITRATES_V2[bitrateIndex - 1];
        if (version == 3) {
            return ((bitrate * 144) / sampleRate) + padding;
        }
        // For versions 0 and 2, layer field 1 uses a factor of 72 and the other layers use 144,
        // with the sample rate already divided.
        return (((layer == 1 ? 72 : 144) * bitrate) / sampleRate) + padding;
    }

    /**
     * Returns the wrapper class for a primitive type, and any other type unchanged. The switch
     * matches the name's hash code first, then checks equality to guard against collisions. A
     * primitive name that matches no case is returned as it is.
     */
    public static final Class boxedType(Kind kind) {
        kind.getClass();
        Class cls = kind.type;
        if (!cls.isPrimitive()) {
            return cls;
        }
        String name = cls.getName();
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Double.class;
                }
                break;
            case 104431:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Integer.class;
                }
                break;
            case 3039496:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Byte.class;
                }
                break;
            case 3052374:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Character.class;
                }
                break;
            case 3327612:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Long.class;
                }
                break;
            case 3625364:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Void.class;
                }
                break;
            case 64711720:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Boolean.class;
                }
                break;
            case 97526364:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Float.class;
                }
                break;
            case 109413500:
                if (name.equals(Habb89b46._se_v1("").intern())) {
                    return Short.class;
                }
                break;
        }
        return cls;
    }

    /**
     * Parses a fixed prefix followed by the decimal id into a Uri. The other ParsedUri fields are
     * fixed values, including an empty header map and a length of -1.
     */
    public static ParsedUri buildUri(int id) {
        String libraryTag = LibraryInfo.TAG;
        Locale locale = Locale.US;
        String prefix = Habb89b46._se_v1("").intern();
        return new ParsedUri(Uri.parse(prefix + id), 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0);
    }

    /**
     * Returns the number of items a picker may allow, capped by the platform limit when one can be
     * queried.
     */
    public static int maxPickItems(MaxLimit maxLimit) {
        Long maxItems = maxLimit.maxItems;
        // MediaStore.getPickImagesMaxLimit is called only on TIRAMISU or later, or on R or later
        // with extension level 2 or higher. Otherwise Integer.MAX_VALUE means no cap.
        int pickImagesMaxLimit = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || ExtensionVersion.getLevel() < 2)) ? Integer.MAX_VALUE : MediaStore.getPickImagesMaxLimit();
        // A null request, or one at or above the cap, gives the cap. With a cap of 100, a request
        // of 5 gives 5. A request below the cap is at most Integer.MAX_VALUE, so toIntExact cannot
        // overflow here.
        return (maxItems == null || maxItems.longValue() >= pickImagesMaxLimit) ? pickImagesMaxLimit : Math.toIntExact(maxItems.longValue());
    }

    /**
     * -1 means the value is unset, so the key is left out of the format entirely instead of being
     * stored as -1.
     */
    public static void setIntegerIfSet(MediaFormat mediaFormat, String key, int value) {
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    public static void findParentView(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Parses the first element of a provider XML resource. Without an authority and package, it
     * collects inline item children into ParsedItems. Otherwise it builds a ProviderConfig from
     * request children or from the query attributes, with the decoded certificates.
     */
    public static ParsedProvider parseProviderConfig(XmlResourceParser xmlResourceParser, Resources resources) throws IOException, XmlPullParserException {
        try {
            TimeUnit unit = TimeUnit.DAYS;
            while (true) {
                int event = xmlResourceParser.next();
                // Events before the first start tag are skipped. Reaching the end of the document
                // first throws XmlPullParserException.
                if (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                } else {
                    if (event != XmlPullParser.START_TAG) {
                        throw new XmlPullParserException(Habb89b46._se_v1("").intern());
                    }
                    String tagName = Habb89b46._se_v1("").intern();
                    xmlResourceParser.require(XmlPullParser.START_TAG, null, tagName);
                    if (!xmlResourceParser.getName().equals(tagName)) {
                        skipSubtree(xmlResourceParser);
                        return null;
                    }
                    // Provider attributes are read by index, with defaults of 1 for the fetch
                    // strategy and 500 for the timeout. The array is recycled before the children
                    // are walked.
                    TypedArray attrs = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Attrs.PROVIDER);
                    String authority = attrs.getString(0);
                    String packageName = attrs.getString(5);
                    String query = attrs.getString(6);
                    String fallbackQuery = attrs.getString(2);
                    int certificatesResId = attrs.getResourceId(1, 0);
                    int fetchStrategy = attrs.getInteger(3, 1);
                    int timeout = attrs.getInteger(4, 500);
                    String systemFontFamily = attrs.getString(7);
                    attrs.recycle();
                    if (authority == null || packageName == null) {
                        ArrayList items = new ArrayList();
                        while (xmlResourceParser.next() != XmlPullParser.END_TAG) {
                            if (xmlResourceParser.getEventType() == XmlPullParser.START_TAG) {
                                if (xmlResourceParser.getName().equals(Habb89b46._se_v1("").intern())) {
                                    TypedArray itemAttrs = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Attrs.ITEM);
                                    // Each item attribute is read from the higher index when that
                                    // index has a value, and from the lower index otherwise.
                                    // Weight uses 8 or 1 with a default of 400, and italic is true
                                    // only for the value 1.
                                    int weightAttr = 8;
                                    if (!itemAttrs.hasValue(8)) {
                                        weightAttr = 1;
                                    }
                                    int weight = itemAttrs.getInt(weightAttr, 400);
                                    boolean italic = itemAttrs.getInt(itemAttrs.hasValue(6) ? 6 : 2, 0) == 1;
                                    int ttcIndexAttr = 9;
                                    if (!itemAttrs.hasValue(9)) {
                                        ttcIndexAttr = 3;
                                    }
                                    String variationSettings = itemAttrs.getString(itemAttrs.hasValue(7) ? 7 : 4);
                                    int ttcIndex = itemAttrs.getInt(ttcIndexAttr, 0);
                                    int fontAttr = itemAttrs.hasValue(5) ? 5 : 0;
                                    int fontResourceId = itemAttrs.getResourceId(fontAttr, 0);
                                    String fileName = itemAttrs.getString(fontAttr);
                                    itemAttrs.recycle();
                                    // Anything inside an item element is skipped, so nested
                                    // content cannot be mistaken for further items.
                                    while (xmlResourceParser.next() != XmlPullParser.END_TAG) {
                                        skipSubtree(xmlResourceParser);
                                    }
                                    items.add(new ParsedItem(fileName, weight, italic, variationSettings, ttcIndex, fontResourceId));
                                } else {
                                    skipSubtree(xmlResourceParser);
                                }
                            }
                        }
                        // A list with no item elements gives null rather than an empty
                        // ParsedItems.
                        if (items.isEmpty()) {
                            return null;
                        }
                        return new ParsedItems((ParsedItem[]) items.toArray(new ParsedItem[0]));
                    }
                    // Certificates are decoded once and shared by every request descriptor built
                    // below.
                    List certificates = decodeBase64Arrays(resources, certificatesResId);
                    ArrayList requests = new ArrayList();
                    while (xmlResourceParser.next() != XmlPullParser.END_TAG) {
                        if (xmlResourceParser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }
                        if (xmlResourceParser.getName().equals(Habb89b46._se_v1("").intern())) {
                            TypedArray requestAttrs = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Attrs.REQUEST);
                            ProviderDescriptor descriptor;
                            try {
                                String requestQuery = requestAttrs.getString(0);
                                String requestFontFamily = requestAttrs.getString(1);
                                String requestVariationSettings = requestAttrs.getString(2);
                                // A request element without a query throws. The handler below
                                // still closes the attributes and attaches any close error as a
                                // suppressed exception.
                                if (requestQuery == null) {
                                    throw new XmlPullParserException(Habb89b46._se_v1("").intern());
                                }
                                while (xmlResourceParser.next() != XmlPullParser.END_TAG) {
                                    skipSubtree(xmlResourceParser);
                                }
                                descriptor = new ProviderDescriptor(authority, packageName, requestQuery, certificates, requestFontFamily, requestVariationSettings);
                            } catch (Throwable error) {
                                if (requestAttrs != null) {
                                    try {
                                        if (requestAttrs instanceof AutoCloseable) {
                                            ((AutoCloseable) requestAttrs).close();
                                        } else if (requestAttrs instanceof ExecutorService) {
                                            ExecutorService service = (ExecutorService) requestAttrs;
                                            if (service != ForkJoinPool.commonPool()) {
                                                boolean terminated = service.isTerminated();
                                                if (!terminated) {
                                                    service.shutdown();
                                                    boolean interrupted = false;
                                                    while (!terminated) {
                                                        try {
                                                            terminated = service.awaitTermination(1L, unit);
                                                        } catch (InterruptedException e) {
                                                            if (!interrupted) {
                                                                service.shutdownNow();
                                                                interrupted = true;
                                                            }
                                                        }
                                                    }
                                                    if (interrupted) {
                                                        Thread.currentThread().interrupt();
                                                    }
                                                }
                                            }
                                        } else {
                                            requestAttrs.recycle();
                                        }
                                    } catch (Throwable closeError) {
                                        error.addSuppressed(closeError);
                                    }
                                }
                                throw error;
                            }
                            // On API levels where TypedArray is AutoCloseable it is closed;
                            // otherwise it is recycled.
                            if (requestAttrs instanceof AutoCloseable) {
                                ((AutoCloseable) requestAttrs).close();
                            } else if (requestAttrs instanceof ExecutorService) {
                                ExecutorService service = (ExecutorService) requestAttrs;
                                if (service != ForkJoinPool.commonPool()) {
                                    boolean terminated = service.isTerminated();
                                    if (!terminated) {
                                        service.shutdown();
                                        boolean interrupted = false;
                                        while (!terminated) {
                                            try {
                                                terminated = service.awaitTermination(1L, unit);
                                            } catch (InterruptedException e) {
                                                if (!interrupted) {
                                                    service.shutdownNow();
                                                    interrupted = true;
                                                }
                                            }
                                        }
                                        if (interrupted) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                }
                            } else {
                                requestAttrs.recycle();
                            }
                            requests.add(descriptor);
                        } else {
                            skipSubtree(xmlResourceParser);
                        }
                    }
                    // Request children take priority. Without them, the provider's own query is
                    // required, and the fallback query, if present, adds a second descriptor.
                    if (!requests.isEmpty()) {
                        return new ProviderConfig(requests, fetchStrategy, timeout, systemFontFamily);
                    }
                    if (query == null) {
                        ChannelCallbacks.throwIllegalArgument(Habb89b46._se_v1("").intern());
                        return null;
                    }
                    requests.add(new ProviderDescriptor(authority, packageName, query, certificates, null, null));
                    if (fallbackQuery != null) {
                        requests.add(new ProviderDescriptor(authority, packageName, fallbackQuery, certificates, null, null));
                    }
                    return new ProviderConfig(requests, fetchStrategy, timeout, systemFontFamily);
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Reads a binary payload entry. It checks the marker word and keeps only the low 24 bits of
     * the type word. Only types 13 and 14 are recognised, each mapped to its own name. Anything
     * else is logged and gives null.
     */
    public static KeyedPayload readCoverArt(BitReader reader) {
        int size = reader.readInt();
        if (reader.readInt() != 1684108385) {
            PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            return null;
        }
        byte[] byteConstants = ByteConstants.VALUES;
        int dataType = reader.readInt() & 16777215;
        String name = dataType != 13 ? dataType != 14 ? null : Habb89b46._se_v1("").intern() : Habb89b46._se_v1("").intern();
        if (name == null) {
            Api.warnUnexpected(dataType, Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            return null;
        }
        reader.skipBytes(4);
        // The 16 header bytes are the size, marker and type words plus 4 skipped bytes. A size of
        // 1016 therefore yields a 1000-byte payload.
        int length = size - 16;
        byte[] data = new byte[length];
        reader.readBytes(data, 0, length);
        return new KeyedPayload(name, null, 3, data);
    }
}
