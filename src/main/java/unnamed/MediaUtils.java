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

    public static final Object LOCK = new Object();
    public static final Joiner DEFAULT_JOINER = new Joiner(Habb89b46._se_v1("").intern(), 6);
    public static final Joiner ALTERNATE_JOINER = new Joiner(Habb89b46._se_v1("").intern(), 6);
    public static final String[] tagNames = new String[]{
            Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern(),
            Habb89b46._se_v1("").intern()
    };
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    public static final Object MONITOR = new Object();
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] EMPTY_BYTES_ALT = new byte[0];

    public static TextEntry parseTextEntry(int i, BitReader reader, String str) {
        int size = reader.readInt();
        if (reader.readInt() == 1684108385 && size >= 22) {
            reader.skipBytes(10);
            int value = reader.readUnsignedShort();
            if (value > 0) {
                String str2 = Api.appendNumber(value, "");
                int count = reader.readUnsignedShort();
                if (count > 0) {
                    str2 = str2 + Habb89b46._se_v1("").intern() + count;
                }
                return new TextEntry(str, null, ArrayFactory.listOf(str2));
            }
        }
        String typeName = ReadableBase.describe(i);
        PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern().concat(typeName));
        return null;
    }

    public static int readIntValue(BitReader reader) {
        int size = reader.readInt();
        if (reader.readInt() == 1684108385) {
            reader.skipBytes(8);
            int i = size - 16;
            if (i == 1) {
                return reader.readUnsignedByte();
            }
            if (i == 2) {
                return reader.readUnsignedShort();
            }
            if (i == 3) {
                return reader.readUnsignedInt24();
            }
            if (i == 4 && (reader.peekUnsignedByte() & 0x80) == 0) {
                return reader.readUnsignedIntToInt();
            }
        }
        PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
        return -1;
    }

    public static MetadataEntry parseIntEntry(int i, String str, BitReader reader, boolean z, boolean z2) {
        int value = readIntValue(reader);
        if (z2) {
            value = Math.min(1, value);
        }
        if (value >= 0) {
            if (z) {
                return new TextEntry(str, null, ArrayFactory.listOf(Integer.toString(value)));
            }
            return new ValueEntry(Habb89b46._se_v1("").intern(), str, Integer.toString(value));
        }
        String typeName = ReadableBase.describe(i);
        PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern().concat(typeName));
        return null;
    }

    public static TextEntry parseStringEntry(int i, BitReader reader, String str) {
        int size = reader.readInt();
        if (reader.readInt() != 1684108385) {
            String typeName = ReadableBase.describe(i);
            PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern().concat(typeName));
            return null;
        }
        reader.skipBytes(8);
        return new TextEntry(str, null, ArrayFactory.listOf(reader.readString(size - 16)));
    }

    public abstract MediaUtils open(String str, FileAction action);

    public static boolean readBooleanMeta(Context context) {
        BaseBundle bundle;
        Context applicationContext = context.getApplicationContext();
        try {
            bundle = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), e);
            bundle = null;
        }
        if (bundle != null) {
            return bundle.getBoolean(Habb89b46._se_v1("").intern(), false);
        }
        return false;
    }

    public static void saveStringToFile(Context context, String str) {
        synchronized (LOCK) {
            if (str.equals("")) {
                context.deleteFile(Habb89b46._se_v1("").intern());
                return;
            }
            FileOutputStream fileOutputStreamOpenFileOutput;
            try {
                fileOutputStreamOpenFileOutput = context.openFileOutput(Habb89b46._se_v1("").intern(), 0);
            } catch (FileNotFoundException unused) {
                Log.w(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
                return;
            }
            XmlSerializer xmlSerializerNewSerializer = Xml.newSerializer();
            try {
                try {
                    xmlSerializerNewSerializer.setOutput(fileOutputStreamOpenFileOutput, null);
                    xmlSerializerNewSerializer.startDocument(Habb89b46._se_v1("").intern(), Boolean.TRUE);
                    xmlSerializerNewSerializer.startTag(null, Habb89b46._se_v1("").intern());
                    xmlSerializerNewSerializer.attribute(null, Habb89b46._se_v1("").intern(), str);
                    xmlSerializerNewSerializer.endTag(null, Habb89b46._se_v1("").intern());
                    xmlSerializerNewSerializer.endDocument();
                } catch (Exception e) {
                    Log.w(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), e);
                }
            } finally {
                if (fileOutputStreamOpenFileOutput != null) {
                    try {
                        fileOutputStreamOpenFileOutput.close();
                    } catch (IOException unused2) {
                    }
                }
            }
        }
    }

    public static List decodeBase64Arrays(Resources resources, int i) {
        if (i == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray typedArrayObtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (typedArrayObtainTypedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList arrayList = new ArrayList();
            if (typedArrayObtainTypedArray.getType(0) == 1) {
                for (int i2 = 0; i2 < typedArrayObtainTypedArray.length(); i2++) {
                    int resourceId = typedArrayObtainTypedArray.getResourceId(i2, 0);
                    if (resourceId != 0) {
                        ArrayList arrayList2 = new ArrayList();
                        for (String str2 : resources.getStringArray(resourceId)) {
                            arrayList2.add(Base64.decode(str2, 0));
                        }
                        arrayList.add(arrayList2);
                    }
                }
                return arrayList;
            }
            ArrayList arrayList3 = new ArrayList();
            for (String str3 : resources.getStringArray(i)) {
                arrayList3.add(Base64.decode(str3, 0));
            }
            arrayList.add(arrayList3);
            return arrayList;
        } finally {
            typedArrayObtainTypedArray.recycle();
        }
    }

    public abstract Object getState();

    public static String readStringFromFile(Context context) {
        synchronized (LOCK) {
            FileInputStream fileInputStreamOpenFileInput;
            try {
                fileInputStreamOpenFileInput = context.openFileInput(Habb89b46._se_v1("").intern());
            } catch (FileNotFoundException unused) {
                return "";
            }
            String str = "";
            try {
                try {
                    XmlPullParser xmlPullParserNewPullParser = Xml.newPullParser();
                    xmlPullParserNewPullParser.setInput(fileInputStreamOpenFileInput, Habb89b46._se_v1("").intern());
                    int depth = xmlPullParserNewPullParser.getDepth();
                    while (true) {
                        int next = xmlPullParserNewPullParser.next();
                        if (next == 1 || (next == 3 && xmlPullParserNewPullParser.getDepth() <= depth)) {
                            break;
                        }
                        if (next != 3 && next != 4 && xmlPullParserNewPullParser.getName().equals(Habb89b46._se_v1("").intern())) {
                            str = xmlPullParserNewPullParser.getAttributeValue(null, Habb89b46._se_v1("").intern());
                            break;
                        }
                    }
                } catch (XmlPullParserException | IOException unused2) {
                    Log.w(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
                }
                if (fileInputStreamOpenFileInput != null) {
                    try {
                        fileInputStreamOpenFileInput.close();
                    } catch (IOException unused3) {
                    }
                }
                if (str.isEmpty()) {
                    context.deleteFile(Habb89b46._se_v1("").intern());
                }
                return str;
            } catch (Throwable th) {
                if (fileInputStreamOpenFileInput != null) {
                    try {
                        fileInputStreamOpenFileInput.close();
                    } catch (IOException unused4) {
                    }
                }
                throw th;
            }
        }
    }

    @Override
    public void onResume() {
    }

    public static final void resumeCoroutine(Object obj, Continuation continuation) {
        if (!(continuation instanceof DispatchingContinuation)) {
            continuation.resumeWith(obj);
            return;
        }
        DispatchingContinuation dispatching = (DispatchingContinuation) continuation;
        ContextDispatcher dispatcher = dispatching.dispatcher;
        Continuation delegate = dispatching.delegate;
        Throwable failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        Object state = failure == null ? obj : new FailedResult(failure, false);
        if (dispatcher.needsDispatch(delegate.getContext())) {
            dispatching.pendingState = state;
            dispatching.resumeMode = 1;
            dispatcher.dispatch(delegate.getContext(), dispatching);
            return;
        }
        TaskLoop loop = ThreadLoops.current();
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
        loop.incrementUseCount(true);
        try {
            JobHandle jobHandle = (JobHandle) delegate.getContext().get(ConstantsHolder.jobKey);
            if (jobHandle == null || jobHandle.isActive()) {
                Object marker = dispatching.threadContextMarker;
                kotlin.coroutines.CoroutineContext context = delegate.getContext();
                Object previousContext = Assertions.updateThreadContext(context, marker);
                UndispatchedMarker undispatched = previousContext != Assertions.NO_THREAD_ELEMENTS ? ContextTracking.updateUndispatched(delegate, context, previousContext) : null;
                try {
                    delegate.resumeWith(obj);
                    Unit unit = Unit.INSTANCE;
                    if (undispatched == null || undispatched.clearThreadContext()) {
                        Assertions.restoreThreadContext(context, previousContext);
                    }
                } catch (Throwable th) {
                    if (undispatched == null || undispatched.clearThreadContext()) {
                        Assertions.restoreThreadContext(context, previousContext);
                    }
                    throw th;
                }
            } else {
                CancellationException cancellation = ((CancellationError) jobHandle).getCancellationException();
                dispatching.resumeWith(new Result.Failure(cancellation));
            }
            do {
            } while (loop.runNextTask());
        } catch (Throwable th2) {
            try {
                dispatching.handleFatal(th2);
            } catch (Throwable th3) {
                loop.decrementUseCount();
                throw th3;
            }
        }
        loop.decrementUseCount();
    }

    public static long multiplyClamped(long j, long j2) {
        int iNumberOfLeadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int iNumberOfLeadingZeros2 = Long.numberOfLeadingZeros(j2);
        int iNumberOfLeadingZeros3 = Long.numberOfLeadingZeros(~j2);
        int i = iNumberOfLeadingZeros + iNumberOfLeadingZeros2 + iNumberOfLeadingZeros3;
        if (i <= 65) {
            long j3 = (j ^ j2) >>> 63;
            long j4 = Long.MAX_VALUE + j3;
            if (((j2 == Long.MIN_VALUE) & (j < 0)) | (i < 64)) {
                return j4;
            }
            long j5 = j * j2;
            return (j == 0 || j5 / j == j2) ? j5 : j4;
        }
        return j * j2;
    }

    public static void setCsdBuffers(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(Api.appendNumber(i, Habb89b46._se_v1("").intern()), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    public static void setFullscreen(Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowHelper.applyOnApi35(window, z);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowHelper.applyOnApi30(window, z);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(z ? (-1793) & systemUiVisibility : systemUiVisibility | 0x700);
        }
    }

    @Override
    public void onStop() {
    }

    public static void applyTagOptions(int i, Notice notice, FormatDraft formatDraft, Notice notice2, Notice... noticeArr) {
        if (notice2 == null) {
            notice2 = new Notice();
        }
        if (notice != null) {
            EventSubscriber builder = ArrayFactory.builder();
            for (Coordinate coordinate : notice.entries) {
                if (NamedItem.class.isAssignableFrom(coordinate.getClass())) {
                    builder.add(NamedItem.class.cast(coordinate));
                }
            }
            ReadOnlyListIterator it = builder.build().listIterator(0);
            while (it.hasNext()) {
                NamedItem namedItem = (NamedItem) it.next();
                if (!namedItem.key.equals(Habb89b46._se_v1("").intern()) || i == 2) {
                    notice2 = notice2.withEntry(namedItem);
                }
            }
        }
        for (Notice notice3 : noticeArr) {
            notice2 = notice2.withEntriesFrom(notice3);
        }
        if (notice2.entries.length > 0) {
            formatDraft.metadata = notice2;
        }
    }

    public static void setTooltip(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            ViewTooltipApi26.setTooltipText(view, charSequence);
            return;
        }
        ViewTooltipHelper viewTooltipHelper = ViewTooltipHelper.pending;
        if (viewTooltipHelper != null && viewTooltipHelper.anchor == view) {
            ViewTooltipHelper.setPending(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            ViewTooltipHelper viewTooltipHelper2 = ViewTooltipHelper.active;
            if (viewTooltipHelper2 != null && viewTooltipHelper2.anchor == view) {
                viewTooltipHelper2.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new ViewTooltipHelper(view, charSequence);
    }

    public static void bindCallbacks(HttpClient owner, Fetcher fetcher) {
        owner.getClass();
        FetcherConfig config;
        Store store;
        if (fetcher != null && (config = fetcher.config) != null) {
            store = config.createStore();
        } else {
            store = new DefaultStore(1);
        }
        Dispatcher dispatcher = new Dispatcher(owner, Habb89b46._se_v1("").intern(), store, null);
        if (fetcher != null) {
            dispatcher.setHandler(new FetcherCallback(fetcher, 0));
        } else {
            dispatcher.setHandler(null);
        }
        Dispatcher dispatcher2 = new Dispatcher(owner, Habb89b46._se_v1("").intern(), store, null);
        if (fetcher != null) {
            dispatcher2.setHandler(new FetcherCallback(fetcher, 1));
        } else {
            dispatcher2.setHandler(null);
        }
        Dispatcher dispatcher3 = new Dispatcher(owner, Habb89b46._se_v1("").intern(), store, null);
        if (fetcher != null) {
            dispatcher3.setHandler(new FetcherCallback(fetcher, 2));
        } else {
            dispatcher3.setHandler(null);
        }
    }

    public static void skipSubtree(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int i = 1;
        while (i > 0) {
            int next = xmlPullParser.next();
            if (next == 2) {
                i++;
            } else if (next == 3) {
                i--;
            }
        }
    }

    public static BoxHeader findChunk(int i, ChunkInput chunkInput, BitReader reader) throws IOException {
        BoxHeader header = BoxHeader.read(chunkInput, reader);
        while (true) {
            int i2 = header.type;
            if (i2 == i) {
                return header;
            }
            Api.warnUnexpected(i2, Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            long j = header.size;
            long j2 = j + 8;
            if (j % 2 != 0) {
                j2 = j + 9;
            }
            if (j2 > 2147483647L) {
                throw CodedIOException.ofMessage(Habb89b46._se_v1("").intern() + i2);
            }
            chunkInput.skip((int) j2);
            header = BoxHeader.read(chunkInput, reader);
        }
    }

    public static final Object runBlockAndComplete(ScopedJob job, ScopedJob receiver, ScopedBlock block) {
        try {
            Object result;
            try {
                LambdaArity.check(2, block);
                result = block.invoke(receiver, job);
            } catch (Throwable th) {
                result = new FailedResult(th, false);
            }
            if (result == SuspendMarkers.getCOROUTINE_SUSPENDED()) {
                return SuspendMarkers.getCOROUTINE_SUSPENDED();
            }
            Object state = job.completeWith(result);
            if (state == ResourceBase.PENDING) {
                return SuspendMarkers.getCOROUTINE_SUSPENDED();
            }
            if (state instanceof FailedResult) {
                throw ((FailedResult) state).cause;
            }
            return ResourceBase.unwrap(state);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static final String continuationToString(Continuation continuation) {
        if (continuation instanceof DispatchingContinuation) {
            return continuation.toString();
        }
        Object result;
        try {
            result = continuation + "" + identityHex(continuation);
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        if (!(result instanceof Result.Failure)) {
            return (String) result;
        }
        return continuation.getClass().getName() + "" + identityHex(continuation);
    }

    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static ChannelBuilder createChannel(int i, OverflowMode overflowMode, int i2) {
        if ((i2 & 2) != 0) {
            overflowMode = OverflowMode.BLOCK;
        }
        if (i != -2) {
            if (i != -1) {
                if (i != 0) {
                    return i != Integer.MAX_VALUE ? overflowMode == OverflowMode.BLOCK ? new ChannelBuilder(i) : new ModeOperation(i, overflowMode) : new ChannelBuilder(Integer.MAX_VALUE);
                }
                return overflowMode == OverflowMode.BLOCK ? new ChannelBuilder(0) : new ModeOperation(1, overflowMode);
            }
            if (overflowMode != OverflowMode.BLOCK) {
                ChannelCallbacks.throwIllegalArgument(Habb89b46._se_v1("").intern());
                return null;
            }
            return new ModeOperation(1, OverflowMode.DROP_OLDEST);
        }
        if (overflowMode == OverflowMode.BLOCK) {
            Object shared = ChannelBuilder.SHARED;
            BufferDefaults.INSTANCE.getClass();
            return new ChannelBuilder(BufferSizes.capacity);
        }
        return new ModeOperation(1, overflowMode);
    }

    public static final Object readFileAsync(File file, FileAction action, ContinuationFrame frame) {
        try {
            FileWriteContinuation fileWriteContinuation;
            Object obj;
            if (frame instanceof FileWriteContinuation) {
                fileWriteContinuation = (FileWriteContinuation) frame;
                int i = fileWriteContinuation.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    fileWriteContinuation.label = i - Integer.MIN_VALUE;
                } else {
                    fileWriteContinuation = new FileWriteContinuation(frame);
                }
            } else {
                fileWriteContinuation = new FileWriteContinuation(frame);
            }
            Object obj2 = fileWriteContinuation.result;
            Object coroutine_SUSPENDED = SuspendMarkers.getCOROUTINE_SUSPENDED();
            int i2 = fileWriteContinuation.label;
            if (i2 != 0) {
                if (i2 == 1) {
                    file = fileWriteContinuation.file;
                    try {
                        // lets javac accept the IOException handler below
                        if (false) {
                            throw (IOException) null;
                        }
                        kotlin.ResultKt.throwOnFailure(obj2);
                        obj = obj2;
                    } catch (IOException e) {
                        if (e instanceof FileRequestException) {
                            throw e;
                        }
                        throw Assertions.wrapFileException(file, e);
                    }
                } else {
                    Log2.illegalState(Habb89b46._se_v1("").intern());
                    obj = null;
                }
                return obj;
            }
            kotlin.ResultKt.throwOnFailure(obj2);
            try {
                // lets javac accept the IOException handler below
                if (false) {
                    throw (IOException) null;
                }
                fileWriteContinuation.file = file;
                fileWriteContinuation.label = 1;
                Object value = action.run(fileWriteContinuation);
                if (value == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                return value;
            } catch (IOException e2) {
                if (e2 instanceof FileRequestException) {
                    throw e2;
                }
                throw Assertions.wrapFileException(file, e2);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void checkFinite(float f, String str) {
        if (Float.isNaN(f)) {
            ChannelCallbacks.throwIllegalArgument(str.concat(Habb89b46._se_v1("").intern()));
        } else if (Float.isInfinite(f)) {
            ChannelCallbacks.throwIllegalArgument(str.concat(Habb89b46._se_v1("").intern()));
        }
    }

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

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static long addExact(long j, long j2) {
        long j3 = j + j2;
        if (((j ^ j2) < 0) | ((j ^ j3) >= 0)) {
            return j3;
        }
        throw new ArithmeticException(Habb89b46._se_v1("").intern() + j + Habb89b46._se_v1("").intern() + j2 + Habb89b46._se_v1("").intern());
    }

    public static KeyBase findProviderSignatures(Context context) {
        UriHelper finder = Build.VERSION.SDK_INT >= 28 ? new PackageFinder28() : new UriHelper();
        PackageManager packageManager = context.getPackageManager();
        requireNonNull(packageManager, Habb89b46._se_v1("").intern());
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent(Habb89b46._se_v1("").intern()), 0).iterator();
        ProviderInfo providerInfo = null;
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = it.next().providerInfo;
            if (providerInfo == null) {
                continue;
            } else {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    break;
                }
            }
        }
        ProviderDescriptor provider = null;
        if (providerInfo != null) {
            try {
                String str = providerInfo.authority;
                String str2 = providerInfo.packageName;
                Signature[] signatures = finder.getSignatures(packageManager, str2);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                List listSingletonList = Collections.singletonList(arrayList);
                String strIntern = Habb89b46._se_v1("").intern();
                provider = new ProviderDescriptor(str, str2, strIntern, listSingletonList, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf(Habb89b46._se_v1("").intern(), e);
            }
        }
        if (provider != null) {
            return new KeyBase(new ProviderKeyHolder(context, provider));
        }
        return null;
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] fileArrListFiles = file.listFiles();
            if (fileArrListFiles == null) {
                return false;
            }
            boolean zDeleteRecursively = true;
            for (File file2 : fileArrListFiles) {
                zDeleteRecursively &= deleteRecursively(file2);
            }
            return zDeleteRecursively;
        }
        file.delete();
        return true;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static long divideRounded(long j, long j2, RoundingMode roundingMode) {
        roundingMode.getClass();
        long j3 = j / j2;
        long j4 = j - (j2 * j3);
        if (j4 == 0) {
            return j3;
        }
        // +1 when the exact quotient is positive, -1 when negative
        int i = ((int) ((j ^ j2) >> 63)) | 1;
        switch (roundingMode) {
            case UNNECESSARY:
                ResourceBase.check(j4 == 0);
                return j3;
            case DOWN:
                return j3;
            case FLOOR:
                if (i < 0) {
                    break;
                }
                return j3;
            case UP:
                break;
            case CEILING:
                if (i > 0) {
                    break;
                }
                return j3;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                long abs = Math.abs(j4);
                long jAbs = abs - (Math.abs(j2) - abs);
                if (jAbs == 0) {
                    if (roundingMode != RoundingMode.HALF_UP && (roundingMode != RoundingMode.HALF_EVEN || (1L & j3) == 0)) {
                        return j3;
                    }
                    break;
                }
                if (jAbs > 0) {
                    break;
                }
                return j3;
            }
            default:
                throw new AssertionError();
        }
        return j3 + i;
    }

    public static boolean supportsApi36(boolean z) {
        if (Build.VERSION.SDK_INT >= 36 || z) {
            return true;
        }
        return false;
    }

    public static long gcd(long j, long j2) {
        ResourceBase.checkNonNegative(j, Habb89b46._se_v1("").intern());
        ResourceBase.checkNonNegative(j2, Habb89b46._se_v1("").intern());
        if (j == 0) {
            return j2;
        }
        if (j2 == 0) {
            return j;
        }
        int iNumberOfTrailingZeros = Long.numberOfTrailingZeros(j);
        long j3 = j >> iNumberOfTrailingZeros;
        int iNumberOfTrailingZeros2 = Long.numberOfTrailingZeros(j2);
        long j4 = j2 >> iNumberOfTrailingZeros2;
        while (j3 != j4) {
            long j5 = j3 - j4;
            long j6 = (j5 >> 63) & j5;
            j3 = ((j5 - j6) - j6) >> Long.numberOfTrailingZeros(j5 - (2 * j6));
            j4 += j6;
        }
        return j3 << Math.min(iNumberOfTrailingZeros, iNumberOfTrailingZeros2);
    }

    public static Set loadFlaggedSet() {
        try {
            Object objInvoke = Class.forName(Habb89b46._se_v1("").intern()).getMethod(Habb89b46._se_v1("").intern(), null).invoke(null, null);
            if (objInvoke == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) objInvoke;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }

    public static int computeFrameLength(int i) {
        if ((i & (-2097152)) != -2097152) {
            return -1;
        }
        int i2 = (i >>> 19) & 3;
        if (i2 == 1) {
            return -1;
        }
        int i3 = (i >>> 17) & 3;
        if (i3 == 0) {
            return -1;
        }
        int i4 = (i >>> 12) & 15;
        if (i4 == 0 || i4 == 15) {
            return -1;
        }
        int i5 = (i >>> 10) & 3;
        if (i5 == 3) {
            return -1;
        }
        int i6 = SAMPLE_RATES[i5];
        if (i2 == 2) {
            i6 /= 2;
        } else if (i2 == 0) {
            i6 /= 4;
        }
        int i7 = (i >>> 9) & 1;
        if (i3 == 3) {
            return ((((i2 == 3 ? BITRATES_V1_L1[i4 - 1] : BITRATES_V2_L1[i4 - 1]) * 12) / i6) + i7) * 4;
        }
        int i8 = i2 == 3 ? i3 == 2 ? BITRATES_V1_L2[i4 - 1] : BITRATES_V1_L3[i4 - 1] : BITRATES_V2[i4 - 1];
        if (i2 == 3) {
            return ((i8 * 144) / i6) + i7;
        }
        return (((i3 == 1 ? 72 : 144) * i8) / i6) + i7;
    }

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

    public static ParsedUri buildUri(int i) {
        String libraryTag = LibraryInfo.TAG;
        Locale locale = Locale.US;
        String prefix = Habb89b46._se_v1("").intern();
        return new ParsedUri(Uri.parse(prefix + i), 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0);
    }

    public static int maxPickItems(MaxLimit maxLimit) {
        Long l = maxLimit.maxItems;
        int pickImagesMaxLimit = (Build.VERSION.SDK_INT < 33 && (Build.VERSION.SDK_INT < 30 || ExtensionVersion.getLevel() < 2)) ? Integer.MAX_VALUE : MediaStore.getPickImagesMaxLimit();
        return (l == null || l.longValue() >= pickImagesMaxLimit) ? pickImagesMaxLimit : Math.toIntExact(l.longValue());
    }

    public static void setIntegerIfSet(MediaFormat mediaFormat, String str, int i) {
        if (i != -1) {
            mediaFormat.setInteger(str, i);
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

    public static ParsedProvider parseProviderConfig(XmlResourceParser xmlResourceParser, Resources resources) throws IOException, XmlPullParserException {
        try {
            TimeUnit unit = TimeUnit.DAYS;
            while (true) {
                int next = xmlResourceParser.next();
                if (next != 2 && next != 1) {
                } else {
                    if (next != 2) {
                        throw new XmlPullParserException(Habb89b46._se_v1("").intern());
                    }
                    String strIntern = Habb89b46._se_v1("").intern();
                    xmlResourceParser.require(2, null, strIntern);
                    if (!xmlResourceParser.getName().equals(strIntern)) {
                        skipSubtree(xmlResourceParser);
                        return null;
                    }
                    TypedArray typedArrayObtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Attrs.PROVIDER);
                    String string = typedArrayObtainAttributes.getString(0);
                    String string2 = typedArrayObtainAttributes.getString(5);
                    String string3 = typedArrayObtainAttributes.getString(6);
                    String string4 = typedArrayObtainAttributes.getString(2);
                    int resourceId = typedArrayObtainAttributes.getResourceId(1, 0);
                    int integer = typedArrayObtainAttributes.getInteger(3, 1);
                    int integer2 = typedArrayObtainAttributes.getInteger(4, 500);
                    String string5 = typedArrayObtainAttributes.getString(7);
                    typedArrayObtainAttributes.recycle();
                    if (string == null || string2 == null) {
                        ArrayList arrayList = new ArrayList();
                        while (xmlResourceParser.next() != 3) {
                            if (xmlResourceParser.getEventType() == 2) {
                                if (xmlResourceParser.getName().equals(Habb89b46._se_v1("").intern())) {
                                    TypedArray typedArrayObtainAttributes2 = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Attrs.ITEM);
                                    int i = 8;
                                    if (!typedArrayObtainAttributes2.hasValue(8)) {
                                        i = 1;
                                    }
                                    int i2 = typedArrayObtainAttributes2.getInt(i, 400);
                                    boolean z = typedArrayObtainAttributes2.getInt(typedArrayObtainAttributes2.hasValue(6) ? 6 : 2, 0) == 1;
                                    int i3 = 9;
                                    if (!typedArrayObtainAttributes2.hasValue(9)) {
                                        i3 = 3;
                                    }
                                    String string6 = typedArrayObtainAttributes2.getString(typedArrayObtainAttributes2.hasValue(7) ? 7 : 4);
                                    int i4 = typedArrayObtainAttributes2.getInt(i3, 0);
                                    int i5 = typedArrayObtainAttributes2.hasValue(5) ? 5 : 0;
                                    int resourceId2 = typedArrayObtainAttributes2.getResourceId(i5, 0);
                                    String string7 = typedArrayObtainAttributes2.getString(i5);
                                    typedArrayObtainAttributes2.recycle();
                                    while (xmlResourceParser.next() != 3) {
                                        skipSubtree(xmlResourceParser);
                                    }
                                    arrayList.add(new ParsedItem(string7, i2, z, string6, i4, resourceId2));
                                } else {
                                    skipSubtree(xmlResourceParser);
                                }
                            }
                        }
                        if (arrayList.isEmpty()) {
                            return null;
                        }
                        return new ParsedItems((ParsedItem[]) arrayList.toArray(new ParsedItem[0]));
                    }
                    List listDecodeBase64Arrays = decodeBase64Arrays(resources, resourceId);
                    ArrayList arrayList2 = new ArrayList();
                    while (xmlResourceParser.next() != 3) {
                        if (xmlResourceParser.getEventType() != 2) {
                            continue;
                        }
                        if (xmlResourceParser.getName().equals(Habb89b46._se_v1("").intern())) {
                            TypedArray typedArrayObtainAttributes3 = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Attrs.REQUEST);
                            ProviderDescriptor descriptor;
                            try {
                                String string8 = typedArrayObtainAttributes3.getString(0);
                                String string9 = typedArrayObtainAttributes3.getString(1);
                                String string10 = typedArrayObtainAttributes3.getString(2);
                                if (string8 == null) {
                                    throw new XmlPullParserException(Habb89b46._se_v1("").intern());
                                }
                                while (xmlResourceParser.next() != 3) {
                                    skipSubtree(xmlResourceParser);
                                }
                                descriptor = new ProviderDescriptor(string, string2, string8, listDecodeBase64Arrays, string9, string10);
                            } catch (Throwable th) {
                                if (typedArrayObtainAttributes3 != null) {
                                    try {
                                        if (typedArrayObtainAttributes3 instanceof AutoCloseable) {
                                            ((AutoCloseable) typedArrayObtainAttributes3).close();
                                        } else if (typedArrayObtainAttributes3 instanceof ExecutorService) {
                                            ExecutorService service = (ExecutorService) typedArrayObtainAttributes3;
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
                                            typedArrayObtainAttributes3.recycle();
                                        }
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            if (typedArrayObtainAttributes3 instanceof AutoCloseable) {
                                ((AutoCloseable) typedArrayObtainAttributes3).close();
                            } else if (typedArrayObtainAttributes3 instanceof ExecutorService) {
                                ExecutorService service = (ExecutorService) typedArrayObtainAttributes3;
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
                                typedArrayObtainAttributes3.recycle();
                            }
                            arrayList2.add(descriptor);
                        } else {
                            skipSubtree(xmlResourceParser);
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        return new ProviderConfig(arrayList2, integer, integer2, string5);
                    }
                    if (string3 == null) {
                        ChannelCallbacks.throwIllegalArgument(Habb89b46._se_v1("").intern());
                        return null;
                    }
                    arrayList2.add(new ProviderDescriptor(string, string2, string3, listDecodeBase64Arrays, null, null));
                    if (string4 != null) {
                        arrayList2.add(new ProviderDescriptor(string, string2, string4, listDecodeBase64Arrays, null, null));
                    }
                    return new ProviderConfig(arrayList2, integer, integer2, string5);
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static KeyedPayload readCoverArt(BitReader reader) {
        int size = reader.readInt();
        if (reader.readInt() != 1684108385) {
            PigeonWrap.warn(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            return null;
        }
        byte[] bArr = ByteConstants.VALUES;
        int i = reader.readInt() & 16777215;
        String str = i != 13 ? i != 14 ? null : Habb89b46._se_v1("").intern() : Habb89b46._se_v1("").intern();
        if (str == null) {
            Api.warnUnexpected(i, Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            return null;
        }
        reader.skipBytes(4);
        int i2 = size - 16;
        byte[] bArr2 = new byte[i2];
        reader.readBytes(bArr2, 0, i2);
        return new KeyedPayload(str, null, 3, bArr2);
    }
}
