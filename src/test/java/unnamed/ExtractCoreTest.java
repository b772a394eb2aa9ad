/*
 * Robolectric tests that pin down the behaviour of the MediaUtils helpers and several small value,
 * stream and joining types by feeding them hand-built inputs and asserting exact outputs.
 * Byte-level inputs come from three helpers: b for byte arrays, atom for metadata data atoms and
 * le for little-endian buffers. Stubs such as Cont, Dispatch, CancelledJob, Job and Src record
 * what the code under test does to them, so the tests can check call order, queued work and open
 * or close counts. The resume test relies on Dispatch only queuing its runnables, which lets the
 * test choose when a dispatched continuation actually runs.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Xml;
import android.view.View;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ExtractCoreTest {
    /**
     * Application context from Robolectric, used for resources and a cache directory.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Marker a suspended block returns; the scoped-block tests compare against it by identity.
     */
    static final Object SUSPENDED = SuspendMarkers.getCOROUTINE_SUSPENDED();

    /**
     * Narrows each int to a byte, so values above 127 wrap, for example 0x80 becomes -128, which
     * lets byte tables be written as unsigned literals.
     */
    static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }

    /** An ilst 'data' atom: size, 'data', type (flags in byte 11) and locale, then the payload. */
    static BitReader atom(int flags, int... payload) {
        // The atom is a 16-byte header plus the payload. The length goes only into the low size
        // byte, so the size field is correct for atoms shorter than 256 bytes; atom(21, 7), for
        // example, is 17 bytes long with size bytes 0, 0, 0, 17.
        int[] v = new int[16 + payload.length];
        v[3] = v.length; v[4] = 'd'; v[5] = 'a'; v[6] = 't'; v[7] = 'a'; v[11] = flags;
        System.arraycopy(payload, 0, v, 16, payload.length);
        BitReader r = new BitReader();
        r.setData(b(v), v.length);
        return r;
    }

    /**
     * Little-endian order makes putInt write RIFF chunk sizes the way RIFF lays them out on disk.
     */
    static ByteBuffer le(int n) {
        return ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Continuation stub that stores every value passed to resumeWith, so tests can read back
     * exactly what a resume delivered and in what order.
     */
    static class Cont implements ContinuationFrame {
        final CoroutineContext context;
        final List<Object> results = new ArrayList<>();
        Cont(CoroutineContext c) { context = c; }
        Cont() { this(EmptyCoroutineContext.INSTANCE); }
        public CoroutineContext getContext() { return context; }
        public void resumeWith(Object r) { results.add(r); }
    }

    /**
     * needsDispatch returns the test-controlled flag, and dispatch only stores the runnable, so
     * nothing dispatched runs until the test runs it by hand.
     */
    static class Dispatch extends ContextDispatcher {
        boolean needs;
        final List<Runnable> tasks = new ArrayList<>();
        public boolean needsDispatch(CoroutineContext c) { return needs; }
        public void dispatch(CoroutineContext c, Runnable r) { tasks.add(r); }
    }

    /** A cancelled job, which is also the whole context. */
    static class CancelledJob implements JobHandle, CancellationError, CoroutineContext.Element {
        public boolean isActive() { return false; }
        public boolean handle(Object state) { return false; }
        public CancellationException getCancellationException() { return new CancellationException(); }
        public CoroutineContext.Key<?> getKey() { return ConstantsHolder.jobKey; }
        @SuppressWarnings("unchecked")
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return key == (Object) ConstantsHolder.jobKey ? (E) this : null; }
        public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> op) { return op.invoke(r, this); }
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) { return this; }
        public CoroutineContext plus(CoroutineContext c) { return this; }
    }

    /**
     * Rethrows any throwable unchecked; at the lambda call sites T is inferred as a runtime
     * exception, so a checked IOException can escape a block that doesn't declare it.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> Object sneaky(Throwable t) throws T { throw (T) t; }

    @Test public void ilstAtoms() {
        // readIntValue packs one to four payload bytes big-endian, so 1, 2 gives 0x0102; five
        // bytes, or a four-byte value with the top bit set, give -1.
        assertEquals(7, MediaUtils.readIntValue(atom(21, 7)));
        assertEquals(0x0102, MediaUtils.readIntValue(atom(21, 1, 2)));
        assertEquals(0x010203, MediaUtils.readIntValue(atom(21, 1, 2, 3)));
        assertEquals(0x01020304, MediaUtils.readIntValue(atom(21, 1, 2, 3, 4)));
        assertEquals(-1, MediaUtils.readIntValue(atom(21, 1, 2, 3, 4, 5)));
        assertEquals(-1, MediaUtils.readIntValue(atom(21, 0x80, 0, 0, 0)));
        BitReader notData = atom(21, 7);
        // Overwriting the first type byte means the atom no longer carries the 'data' tag, which
        // the reader rejects with -1.
        notData.data[4] = 'x';
        assertEquals(-1, MediaUtils.readIntValue(notData));
        // With the flags false and true, parseIntEntry returns a ValueEntry whose text is the
        // first argument, "1", not the payload; with true and false it returns a TextEntry holding
        // the payload value "5".
        ValueEntry v = (ValueEntry) MediaUtils.parseIntEntry(1, "id", atom(21, 5), false, true);
        assertEquals("id", v.description);
        assertEquals("1", v.text);
        assertEquals(Arrays.asList("5"), ((TextEntry) MediaUtils.parseIntEntry(1, "id", atom(21, 5), true, false)).values);
        assertNull(MediaUtils.parseIntEntry(1, "id", atom(21, 1, 2, 3, 4, 5), false, false));
        // For this key a payload with 3 at offset 3 and 7 at offset 5 yields the single value
        // "37". A zero at offset 5 yields just "3", and a payload cut to four bytes yields null.
        TextEntry track = MediaUtils.parseTextEntry(1, atom(0, 0, 0, 0, 3, 0, 7, 0, 0), "trkn");
        assertEquals("trkn", track.key);
        assertNull(track.description);
        assertEquals(Arrays.asList("37"), track.values);
        assertEquals(Arrays.asList("3"), MediaUtils.parseTextEntry(1, atom(0, 0, 0, 0, 3, 0, 0), "trkn").values);
        assertNull(MediaUtils.parseTextEntry(1, atom(0, 0, 0, 0, 3), "trkn"));
        assertEquals(Arrays.asList("abc"), MediaUtils.parseStringEntry(1, atom(1, 'a', 'b', 'c'), "nam").values);
        BitReader notString = atom(1, 'a');
        // Byte 7 is the last letter of the atom tag, so changing it makes parseStringEntry return
        // null.
        notString.data[7] = 'x';
        assertNull(MediaUtils.parseStringEntry(1, notString, "nam"));
        // Flags 13 and 14 both give picture type 3 with the raw payload and no tag; flags 15 gives
        // null.
        KeyedPayload art = MediaUtils.readCoverArt(atom(13, 1, 2, 3));
        assertEquals(3, art.pictureType);
        assertNull(art.tag);
        assertArrayEquals(b(1, 2, 3), art.data);
        assertEquals(3, MediaUtils.readCoverArt(atom(14, 1, 2, 3)).pictureType);
        assertNull(MediaUtils.readCoverArt(atom(15, 1)));
    }

    @Test public void mdtaMetadataMerge() {
        NamedItem item = new NamedItem("k", b(1));
        GeoPoint other = new GeoPoint(1, 2), extra = new GeoPoint(3, 4);
        FormatDraft draft = new FormatDraft();
        // With type 1 the GeoPoint in the first notice is left out, leaving item then extra. With
        // type 2 the fourth-argument notice comes first, giving other then item. When nothing is
        // kept, metadata stays null instead of becoming an empty container.
        MediaUtils.applyTagOptions(1, new Notice(item, other), draft, null, new Notice(extra));
        assertArrayEquals(new Coordinate[] {item, extra}, draft.metadata.entries);
        MediaUtils.applyTagOptions(2, new Notice(item), draft, new Notice(other));
        assertArrayEquals(new Coordinate[] {other, item}, draft.metadata.entries);
        FormatDraft empty = new FormatDraft();
        MediaUtils.applyTagOptions(1, new Notice(other), empty, null);
        assertNull(empty.metadata);
    }

    @Test public void riffChunks() throws IOException {
        // The buffer holds a 12-byte RIFF header, a fmt chunk (8-byte header plus 16 bytes), then
        // a data chunk header: 12 + 24 = 36 bytes precede the data header.
        ByteBuffer wav = le(60).put("RIFF".getBytes()).putInt(52).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).put(new byte[16]).put("data".getBytes()).putInt(16);
        ChunkInput in = new ChunkInput(wav.array());
        assertTrue(MediaUtils.checkRiffHeader(in));
        in.skip(12);
        // findChunk skips the fmt chunk and returns the matching header with its size, leaving the
        // position at 36, the start of that header rather than past it.
        BoxHeader data = MediaUtils.findChunk(0x64617461, in, new BitReader(8));
        assertEquals(0x64617461, data.type);
        assertEquals(16, data.size);
        assertEquals(36, in.position);
        byte[] form = wav.array().clone();
        // Breaking the form type at byte 8 and then also the RIFF tag at byte 0 both make
        // checkRiffHeader return false.
        form[8] = 'X';
        assertFalse(MediaUtils.checkRiffHeader(new ChunkInput(form)));
        form[0] = 'X';
        assertFalse(MediaUtils.checkRiffHeader(new ChunkInput(form)));
        // an odd chunk size skips one pad byte
        ChunkInput odd = new ChunkInput(le(20).put("LIST".getBytes()).putInt(3).put(new byte[4]).put("data".getBytes()).array());
        MediaUtils.findChunk(0x64617461, odd, new BitReader(8));
        // A LIST chunk of size 3 is skipped as 8 + 3 + 1 pad byte = 12.
        assertEquals(12, odd.position);
        ChunkInput huge = new ChunkInput(le(16).put("LIST".getBytes()).putInt(0x7FFFFFFA).array());
        // A chunk size this close to Integer.MAX_VALUE must fail with CodedIOException rather than
        // be skipped.
        try { MediaUtils.findChunk(0x64617461, huge, new BitReader(8)); fail(); } catch (CodedIOException expected) { }
    }

    @Test public void mpegFrameLength() {
        // Setting one extra header bit turns 417 into 418. Each header in the bad list below
        // differs from the first valid header in one hex digit, and computeFrameLength rejects it
        // with -1.
        assertEquals(417, MediaUtils.computeFrameLength(0xFFFB9064));
        assertEquals(418, MediaUtils.computeFrameLength(0xFFFB9264));
        assertEquals(312, MediaUtils.computeFrameLength(0xFFFF9000));
        assertEquals(261, MediaUtils.computeFrameLength(0xFFF39000));
        for (int bad : new int[] {0x7FFB9064, 0xFFEB9064, 0xFFF99064, 0xFFFB0064, 0xFFFBF064, 0xFFFB9C64}) {
            assertEquals(-1, MediaUtils.computeFrameLength(bad));
        }
    }

    @Test public void formatHelpers() {
        MediaFormat f = new MediaFormat();
        // Each buffer is stored under its list index as the key, so key "0" holds one byte and key
        // "1" holds 2, 3.
        MediaUtils.setCsdBuffers(f, Arrays.asList(b(1), b(2, 3)));
        assertEquals(1, f.getByteBuffer("0").remaining());
        assertEquals(3, f.getByteBuffer("1").get(1));
        // -1 means unset, so no key is written; any other value is stored.
        MediaUtils.setIntegerIfSet(f, "w", -1);
        assertFalse(f.containsKey("w"));
        MediaUtils.setIntegerIfSet(f, "w", 5);
        assertEquals(5, f.getInteger("w"));
        // buildUri turns the number into a URI string and fills defaults: method 1, no headers,
        // position 0 and unbounded length -1.
        ParsedUri u = MediaUtils.buildUri(7);
        assertEquals(Uri.parse("7"), u.uri);
        assertEquals(1, u.httpMethod);
        assertTrue(u.httpRequestHeaders.isEmpty());
        assertEquals(0, u.position);
        assertEquals(-1, u.length);
    }

    @Test public void longMaths() {
        // multiplyClamped saturates at the long limits instead of wrapping, while addExact throws
        // ArithmeticException on overflow.
        assertEquals(Long.MAX_VALUE, MediaUtils.multiplyClamped(Long.MAX_VALUE, 2));
        assertEquals(Long.MIN_VALUE, MediaUtils.multiplyClamped(Long.MIN_VALUE, 2));
        assertEquals(12, MediaUtils.multiplyClamped(3, 4));
        assertEquals(5, MediaUtils.addExact(2, 3));
        try { MediaUtils.addExact(Long.MAX_VALUE, 1); fail(); } catch (ArithmeticException expected) { }
        // 7/2 = 3.5 rounds per mode: HALF_UP and CEILING give 4, HALF_DOWN and DOWN give 3, and
        // 5/2 = 2.5 under HALF_EVEN goes to the even 2. For -3.5, FLOOR and UP both give -4, and
        // UNNECESSARY throws unless the division is exact.
        assertEquals(4, MediaUtils.divideRounded(7, 2, RoundingMode.HALF_UP));
        assertEquals(3, MediaUtils.divideRounded(7, 2, RoundingMode.HALF_DOWN));
        assertEquals(3, MediaUtils.divideRounded(7, 2, RoundingMode.DOWN));
        assertEquals(4, MediaUtils.divideRounded(7, 2, RoundingMode.CEILING));
        assertEquals(2, MediaUtils.divideRounded(5, 2, RoundingMode.HALF_EVEN));
        assertEquals(-4, MediaUtils.divideRounded(-7, 2, RoundingMode.FLOOR));
        assertEquals(-4, MediaUtils.divideRounded(-7, 2, RoundingMode.UP));
        assertEquals(3, MediaUtils.divideRounded(6, 2, RoundingMode.UNNECESSARY));
        try { MediaUtils.divideRounded(7, 2, RoundingMode.UNNECESSARY); fail(); } catch (RuntimeException expected) { }
        // gcd(0, 5) is 5, and negative inputs throw IllegalArgumentException.
        assertEquals(6, MediaUtils.gcd(12, 18));
        assertEquals(5, MediaUtils.gcd(0, 5));
        try { MediaUtils.gcd(-1, 5); fail(); } catch (IllegalArgumentException expected) { }
    }

    @Test public void resumeCoroutine() {
        Cont plain = new Cont();
        // A plain continuation is resumed directly with the value.
        MediaUtils.resumeCoroutine("r", plain);
        assertEquals(Arrays.asList("r"), plain.results);
        // a dispatcher that needs dispatch gets the continuation with the failure as pending state
        Dispatch d = new Dispatch();
        d.needs = true;
        Cont inner = new Cont();
        DispatchingContinuation dc = new DispatchingContinuation(d, inner);
        IOException e = new IOException();
        MediaUtils.resumeCoroutine(new Result.Failure(e), dc);
        // The failure is unwrapped into a FailedResult kept as pending state, with resume mode 1,
        // and the continuation itself is the runnable handed to the dispatcher.
        assertSame(e, ((FailedResult) dc.pendingState).cause);
        assertEquals(1, dc.resumeMode);
        assertSame(dc, d.tasks.get(0));
        // Running the queued task delivers the original exception to the inner continuation as a
        // Result.Failure.
        d.tasks.get(0).run();
        assertSame(e, ((Result.Failure) inner.results.get(0)).exception);
        // resumed in place; a resume made meanwhile is queued and runs after it
        d.needs = false;
        List<Object> order = new ArrayList<>();
        DispatchingContinuation nested = new DispatchingContinuation(d, new Cont() {
            public void resumeWith(Object r) { order.add(r); }
        });
        // With no dispatch needed, "a" runs in place. The nested resume of "b" made inside it is
        // queued on the thread's loop and only runs after the outer resumeWith returns, giving a,
        // after, b.
        MediaUtils.resumeCoroutine("a", new DispatchingContinuation(d, new Cont() {
            public void resumeWith(Object r) { order.add(r); MediaUtils.resumeCoroutine("b", nested); order.add("after"); }
        }));
        assertEquals(Arrays.asList("a", "after", "b"), order);
        // After the outer resume finishes, the thread loop's use count must be back to zero.
        assertEquals(0, ThreadLoops.current().useCount);
        Cont cancelled = new Cont(new CancelledJob());
        // Because the context's job is inactive, the value "x" is replaced by a failure carrying
        // the job's CancellationException.
        MediaUtils.resumeCoroutine("x", new DispatchingContinuation(d, cancelled));
        assertTrue(((Result.Failure) cancelled.results.get(0)).exception instanceof CancellationException);
    }

    /**
     * Records the completion value and reports it back, or reports PENDING while pending is set,
     * so tests can drive both completion outcomes.
     */
    static class Job implements ScopedJob {
        Object state;
        boolean pending;
        public Object completeWith(Object r) { state = r; return pending ? ResourceBase.PENDING : r; }
    }

    @Test public void scopedBlock() {
        Job job = new Job();
        // A block's plain result is passed to completeWith, stored on the job and returned.
        assertEquals("v", MediaUtils.runBlockAndComplete(job, job, (r, c) -> "v"));
        assertEquals("v", job.state);
        // A block that suspends returns the marker unchanged, and a job that reports PENDING also
        // turns the result into the suspended marker.
        assertSame(SUSPENDED, MediaUtils.runBlockAndComplete(job, job, (r, c) -> SUSPENDED));
        job.pending = true;
        assertSame(SUSPENDED, MediaUtils.runBlockAndComplete(job, job, (r, c) -> "v"));
        job.pending = false;
        IllegalStateException e = new IllegalStateException();
        // A thrown exception is stored on the job as a FailedResult and then rethrown as the same
        // instance.
        try { MediaUtils.runBlockAndComplete(job, job, (r, c) -> { throw e; }); fail(); } catch (IllegalStateException t) { assertSame(e, t); }
        assertSame(e, ((FailedResult) job.state).cause);
    }

    @Test public void channelFactory() {
        // Capacity 0 with BLOCK gives a plain ChannelBuilder, while 0 with DROP_OLDEST gives a
        // ModeOperation with capacity 1.
        assertSame(ChannelBuilder.class, MediaUtils.createChannel(0, OverflowMode.BLOCK, 0).getClass());
        ModeOperation m = (ModeOperation) MediaUtils.createChannel(0, OverflowMode.DROP_OLDEST, 0);
        assertEquals(1, m.capacity);
        assertSame(OverflowMode.DROP_OLDEST, m.mode);
        // -1 forces DROP_OLDEST with BLOCK and rejects DROP_LATEST, -2 maps to 64, and
        // Integer.MAX_VALUE is kept as is.
        assertSame(OverflowMode.DROP_OLDEST, ((ModeOperation) MediaUtils.createChannel(-1, OverflowMode.BLOCK, 0)).mode);
        try { MediaUtils.createChannel(-1, OverflowMode.DROP_LATEST, 0); fail(); } catch (IllegalArgumentException expected) { }
        assertEquals(64, MediaUtils.createChannel(-2, OverflowMode.BLOCK, 0).capacity);
        assertEquals(Integer.MAX_VALUE, MediaUtils.createChannel(Integer.MAX_VALUE, OverflowMode.DROP_LATEST, 0).capacity);
        // A positive capacity with BLOCK, or any non-zero third argument, gives a ChannelBuilder;
        // DROP_LATEST with 5 and a zero third argument gives a ModeOperation.
        assertSame(ChannelBuilder.class, MediaUtils.createChannel(5, OverflowMode.BLOCK, 0).getClass());
        m = (ModeOperation) MediaUtils.createChannel(5, OverflowMode.DROP_LATEST, 0);
        assertEquals(5, m.capacity);
        assertSame(OverflowMode.DROP_LATEST, m.mode);
        assertSame(ChannelBuilder.class, MediaUtils.createChannel(5, OverflowMode.DROP_LATEST, 2).getClass());
    }

    @Test public void fileActionErrors() {
        File f = new File("/x/y");
        Cont frame = new Cont();
        assertEquals("v", MediaUtils.readFileAsync(f, c -> "v", frame));
        IOException io = new IOException("e");
        // An IOException from the block is wrapped in a new IOException whose message ends with
        // the file's absolute path, while a FileRequestException passes through unwrapped.
        try { MediaUtils.readFileAsync(f, c -> sneaky(io), frame); fail(); } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertSame(io, e.getCause());
            assertTrue(e.getMessage().endsWith(f.getAbsolutePath()));
        }
        FileRequestException named = new FileRequestException("m", null);
        try { MediaUtils.readFileAsync(f, c -> sneaky(named), frame); fail(); } catch (Exception e) { assertSame(named, e); }
    }

    @Test public void continuationText() {
        Cont c = new Cont();
        // The text is the continuation's own toString followed by its identity hash in hex.
        assertEquals(c + Integer.toHexString(System.identityHashCode(c)), MediaUtils.continuationToString(c));
        assertSame(String.class, MediaUtils.boxedType(new Kind(String.class)));
        // hidden names: the primitive names compare with "", so int stays unboxed
        assertSame(int.class, MediaUtils.boxedType(new Kind(int.class)));
    }

    @Test public void fontXmlHelpers() throws Exception {
        // Resource id 0 yields an empty list rather than an exception.
        assertTrue(MediaUtils.decodeBase64Arrays(ctx.getResources(), 0).isEmpty());
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader("<a><b><c/></b><d/></a>"));
        // Two next calls move from the document start to the start tag of b.
        p.next();
        p.next();
        // skipSubtree consumes b's nested children and stops on b's own end tag, not on a's.
        MediaUtils.skipSubtree(p);
        assertEquals(XmlPullParser.END_TAG, p.getEventType());
        assertEquals("b", p.getName());
    }

    @Test public void windowAndViewHelpers() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Toggling both ways shows the flag is set from the argument rather than only switched one
        // way.
        MediaUtils.setDecorFitsSystemWindows(a.getWindow(), false);
        assertFalse(a.getWindow().decorFitsSystemWindows());
        MediaUtils.setDecorFitsSystemWindows(a.getWindow(), true);
        assertTrue(a.getWindow().decorFitsSystemWindows());
        View v = new View(a);
        MediaUtils.setTooltip(v, "t");
        assertEquals("t", v.getTooltipText());
        // supportsApi36 returns false for false and true for true in this environment.
        assertFalse(MediaUtils.supportsApi36(false));
        assertTrue(MediaUtils.supportsApi36(true));
    }

    @Test public void pigeonHandlers() {
        List<Config> handlers = new ArrayList<>();
        // Messenger stub that keeps each registered handler in registration order, so the test can
        // call them by index.
        HttpClient messenger = new HttpClient() {
            public void setHandler(String channel, Config handler) { handlers.add(handler); }
            public void setHandlerWithCallback(String channel, Config handler, UriHelper q) { }
            public UriHelper makeTaskQueue(ConstantsHolder options) { return null; }
            public void send(String channel, ByteBuffer message) { }
            public void sendWithReply(String channel, ByteBuffer message, ReplyCallback callback) { }
        };
        Fetcher api = new Fetcher() {
            // Echoes the method number and first argument, and throws when no arguments arrive, so
            // both the reply and the error paths can be checked.
            public Object call(int method, List args) {
                if (args.isEmpty()) throw new IllegalStateException("none");
                return method + ":" + args.get(0);
            }
        };
        MediaUtils.bindCallbacks(messenger, api);
        // bindCallbacks registers three handlers; the one at index 2 calls the api with method 2.
        assertEquals(3, handlers.size());
        IntConfig codec = new IntConfig(1);
        ByteBuffer[] reply = new ByteBuffer[1];
        BufferContext sink = new BufferContext(null, 0) {
            public void reply(ByteBuffer r) { reply[0] = r; }
        };
        ByteBuffer msg = (ByteBuffer) codec.encode(Arrays.asList("x"));
        // encode leaves the buffer positioned after the written data, so it is flipped before
        // being read; the reply is flipped the same way.
        msg.flip();
        handlers.get(2).writeBuffer(msg, sink);
        reply[0].flip();
        assertEquals(Arrays.asList("2:x"), codec.decode(reply[0]));
        msg = (ByteBuffer) codec.encode(new ArrayList());
        msg.flip();
        handlers.get(0).writeBuffer(msg, sink);
        reply[0].flip();
        // An exception in the api comes back as a reply whose first element is the exception's
        // simple class name.
        assertEquals("IllegalStateException", ((List) codec.decode(reply[0])).get(0));
        handlers.clear();
        // A null api still registers three channels, each with a null handler.
        MediaUtils.bindCallbacks(messenger, null);
        assertEquals(Arrays.asList(null, null, null), handlers);
    }

    @Test public void pickerLimit() {
        int limit = MediaStore.getPickImagesMaxLimit();
        // A null limit, or one above the platform maximum, falls back to that maximum; smaller
        // values are kept.
        assertEquals(limit, MediaUtils.maxPickItems(new MaxLimit(null)));
        assertEquals(3, MediaUtils.maxPickItems(new MaxLimit(3L)));
        assertEquals(limit, MediaUtils.maxPickItems(new MaxLimit(limit + 1L)));
    }

    @Test public void deleteTreeAndArgumentChecks() throws IOException {
        File root = new File(ctx.getCacheDir(), "tree"), sub = new File(root, "s");
        assertTrue(sub.mkdirs());
        File f1 = new File(root, "a"), f2 = new File(sub, "b");
        assertTrue(f1.createNewFile() && f2.createNewFile());
        // deleteRecursively reports success and removes both files, yet the test expects the
        // subdirectory itself to remain.
        assertTrue(MediaUtils.deleteRecursively(root));
        assertFalse(f1.exists() || f2.exists());
        assertTrue(sub.isDirectory());
        MediaUtils.checkFinite(1f, "w");
        // NaN and positive infinity both fail checkFinite with IllegalArgumentException.
        for (float bad : new float[] {Float.NaN, Float.POSITIVE_INFINITY}) {
            try { MediaUtils.checkFinite(bad, "w"); fail(); } catch (IllegalArgumentException expected) { }
        }
        try { MediaUtils.requireNonNull(null, "m"); fail(); } catch (NullPointerException e) { assertEquals("m", e.getMessage()); }
    }

    @Test public void loadErrorAction() {
        // A negative size is rejected, and a large positive size is kept exactly.
        try { new BoxHeader(-1L, 1); fail(); } catch (IllegalArgumentException expected) { }
        assertEquals(300000L, new BoxHeader(300000L, 1).size);
        // isValid is true when the first argument is 0 or 1 and false when it is 2.
        assertTrue(new BoxHeader(0, 1L, false).isValid());
        assertTrue(new BoxHeader(1, 1L, false).isValid());
        assertFalse(new BoxHeader(2, 1L, false).isValid());
    }

    @Test public void seekPointPair() {
        Value a = new Value(1, 2), b = new Value(3, 4);
        // Pairs compare by value, the hash is a's hash times 31 plus b's, and toString prints one
        // value when both are equal or both values concatenated otherwise.
        assertEquals(new ValuePair(a, b), new ValuePair(new Value(1, 2), b));
        assertNotEquals(new ValuePair(a, b), new ValuePair(a, a));
        assertEquals(a.hashCode() * 31 + b.hashCode(), new ValuePair(a, b).hashCode());
        assertEquals("" + a, new ValuePair(a, a).toString());
        assertEquals("" + a + b, new ValuePair(a, b).toString());
    }

    /**
     * Byte source that counts open and close calls and returns -1 once every byte has been read.
     */
    static class Src implements Source {
        final byte[] data;
        int pos, opens, closes;
        Src(String s) { data = s.getBytes(); }
        public void open(Initializer i) { opens++; }
        public int read(byte[] buf, int off, int len) {
            if (pos == data.length) return -1;
            int n = Math.min(len, data.length - pos);
            System.arraycopy(data, pos, buf, off, n);
            pos += n;
            return n;
        }
        public void close() { closes++; }
    }

    @Test public void dataSourceStream() throws IOException {
        Src ab = new Src("ab");
        // Constructing the stream does not open the source; the first read does.
        LazyInputStream in = new LazyInputStream(ab, null);
        assertEquals(0, ab.opens);
        assertEquals('a', in.read());
        assertEquals('b', in.read());
        assertEquals(-1, in.read());
        assertEquals(1, ab.opens);
        in.close();
        // A second close does not close the source again, and a read after close throws
        // IllegalStateException.
        in.close();
        assertEquals(1, ab.closes);
        try { in.read(); fail(); } catch (IllegalStateException expected) { }
    }

    @Test public void joinerRoles() {
        // Elements are joined by their toString; a null element or a null separator throws
        // NullPointerException.
        assertEquals("a, 1, b", new Joiner(", ").join(Arrays.asList("a", 1, "b")));
        try { new Joiner(", ").join(Arrays.asList("a", null)); fail(); } catch (NullPointerException expected) { }
        try { new Joiner(null); fail(); } catch (NullPointerException expected) { }
        // Dolby Vision: profile 5 level 8; the separators are hidden
        assertEquals("58", Joiner.parseFrom(new ParsableByteArray(b(0, 0, 0x0A, 0x40))).separator);
        assertEquals("1033", Joiner.parseFrom(new ParsableByteArray(b(0, 0, 0x15, 0x08))).separator);
        // This byte pattern is rejected, so parseFrom returns null.
        assertNull(Joiner.parseFrom(new ParsableByteArray(b(0, 0, 0x0C, 0x40))));
        // emoji exclusion
        GlyphEntry g = new GlyphEntry(null, 0);
        // Flags start at 11 and become 7 after either scan. A range covering the separator
        // character returns false, and a range without it returns true.
        g.flags = 11;
        Joiner x = new Joiner("x");
        assertFalse(x.scanRange("axb", 1, 2, g));
        assertEquals(7, g.flags);
        assertTrue(x.scanRange("axb", 0, 1, g));
        assertEquals(7, g.flags);
        // unwrap returns the joiner itself.
        assertSame(x, x.unwrap());
        // named tokens
        assertEquals("n>", new Joiner("n", 6).toString());
        assertEquals(">", MediaUtils.DEFAULT_JOINER.toString());
        assertEquals("n", new Joiner("n", 2).toString());
        assertTrue(new Joiner("n", 3).toString().startsWith("unnamed.Joiner@"));
    }
}
