package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.xitu.app.MainActivity;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    final List<Object> seen = new ArrayList<>();

    // A UTF-8 string codec: encode leaves the position at the length.
    static final RequestConfig CODEC = new RequestConfig() {
        public Object encode(Object message) {
            byte[] b = String.valueOf(message).getBytes(StandardCharsets.UTF_8);
            return ByteBuffer.allocateDirect(b.length).put(b);
        }

        public Object decode(ByteBuffer message) {
            byte[] b = new byte[message.remaining()];
            message.get(b);
            return new String(b, StandardCharsets.UTF_8);
        }
    };

    static ByteBuffer utf8(String s) {
        return ByteBuffer.wrap(s.getBytes(StandardCharsets.UTF_8));
    }

    static String text(Object recorded) {
        return new String((byte[]) ((Object[]) recorded)[1], StandardCharsets.UTF_8);
    }

    static Object last(List list) {
        return list.get(list.size() - 1);
    }

    // Job 7: the channel encodes and sends; Dart's reply is decoded for the callback; no callback keeps nothing.
    @Test
    public void channelSendsAndDecodesReply() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dispatcher channel = new Dispatcher(app.executor, "", CODEC, null);
        int kept = app.messenger.pendingReplies.size();
        channel.sendMessage("one", null);
        assertEquals("one", text(last(app.jni.messages)));
        assertEquals(kept, app.messenger.pendingReplies.size());
        channel.sendMessage("two", seen::add);
        Object[] sent = (Object[]) last(app.jni.messages);
        assertEquals("", sent[0]);
        assertEquals("two", text(sent));
        app.jni.handlePlatformMessageResponse((Integer) sent[2], utf8("back"));
        assertEquals(Arrays.asList("back"), seen);
    }

    // Job 8: an incoming message is decoded for the handler, its reply encoded; a throwing handler replies empty;
    // null removes the handler; with a task queue the handler runs on a worker.
    @Test
    public void channelHandlesIncomingMessages() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterJNI jni = app.jni;
        Dispatcher channel = new Dispatcher(app.executor, "", CODEC, null);
        channel.setHandler((message, reply) -> {
            if ("boom".equals(message)) {
                throw new IllegalStateException();
            }
            seen.add(message);
            reply.reply(message + "!");
        });
        assertTrue(((ConfigPair) app.messenger.handlers.get("")).left instanceof ModuleRegistry);
        jni.handlePlatformMessage("", utf8("hi"), 5, 0);
        jni.handlePlatformMessage("", utf8("boom"), 6, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("hi"), seen);
        Object[] r5 = (Object[]) jni.responses.get(jni.responses.size() - 2);
        assertEquals(5, r5[0]);
        assertEquals("hi!", text(r5));
        assertEquals(6, ((Object[]) last(jni.responses))[0]);
        assertEquals("", text(last(jni.responses)));
        channel.setHandler(null);
        assertFalse(app.messenger.handlers.containsKey(""));

        CountDownLatch done = new CountDownLatch(1);
        new Dispatcher(app.executor, "", CODEC, app.executor.makeTaskQueue(null)).setHandler((m, reply) -> {
            seen.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "worker");
            done.countDown();
        });
        jni.handlePlatformMessage("", utf8("q"), 7, 0);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("worker", last(seen));
    }

    // PGS display set: palette (index 1), object 2x1 of index 1, presentation 1920x1080 at 100,50, end.
    static byte[] pgs(boolean withEnd) {
        int[] b = {
            0x14, 0, 7, 0, 0, 1, 100, 178, 108, 200,
            0x15, 0, 13, 0, 0, 0, 0x80, 0, 0, 6, 0, 2, 0, 1, 1, 1,
            0x16, 0, 19, 0x07, 0x80, 0x04, 0x38, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 0, 50,
            0x80, 0, 0};
        byte[] out = new byte[withEnd ? b.length : b.length - 3];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) b[i];
        }
        return out;
    }

    // Job 32: PGS sections give one bitmap cue placed on the plane; zlib data is inflated first; an incomplete set
    // gives no cue.
    @Test
    public void pgsBitmapCue() {
        byte[] data = pgs(true);
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] zipped = new byte[200];
        int zippedLength = deflater.deflate(zipped);
        Dispatcher parser = new Dispatcher(10);
        assertEquals(2, parser.getType());
        parser.parseSubtitleChunk(data, 0, data.length, null, seen::add);
        parser.parseSubtitleChunk(zipped, 0, zippedLength, null, seen::add);
        parser.parseSubtitleChunk(pgs(false), 0, data.length - 3, null, seen::add);
        int color = 200 << 24 | 170 << 16 | 71 << 8 | 64;
        for (int i = 0; i < 2; i++) {
            CacheEvent event = (CacheEvent) seen.get(i);
            assertEquals(-9223372036854775807L, event.timestamp);
            assertEquals(-9223372036854775807L, event.duration);
            SubtitleCue cue = (SubtitleCue) event.items.get(0);
            assertEquals(1, event.items.size());
            Bitmap bitmap = cue.bitmap;
            assertEquals(2, bitmap.getWidth());
            assertEquals(1, bitmap.getHeight());
            assertEquals(color, bitmap.getPixel(0, 0));
            assertEquals(color, bitmap.getPixel(1, 0));
            assertEquals(100f / 1920, cue.position, 1e-6);
            assertEquals(50f / 1080, cue.line, 1e-6);
            assertEquals(2f / 1920, cue.size, 1e-6);
            assertEquals(1f / 1080, cue.bitmapHeight, 1e-6);
        }
        assertTrue(((CacheEvent) seen.get(2)).items.isEmpty());
    }

    // Job 33 (hidden strings): the idx header is split by "" and every piece starts with "", so substring(9) throws.
    @Test(expected = StringIndexOutOfBoundsException.class)
    public void vobsubHeaderWithHiddenNames() {
        new Dispatcher(Arrays.asList((Object) "size: 720x480\npalette: 000000".getBytes(StandardCharsets.UTF_8)));
    }

    // Job 34: the weighted pick in the lowest priority group, cached; exclusions by location and priority; expired
    // exclusions dropped first.
    @Test
    public void baseUrlChoice() {
        Dispatcher d = new Dispatcher(0);
        Candidate a = new Candidate("a", "la", 1, 0);
        Candidate b = new Candidate("b", "lb", 1, 5);
        Candidate c = new Candidate("c", "lc", 2, 1);
        List<Candidate> all = Arrays.asList(a, b, c);
        assertSame(b, d.selectWeighted(all));
        assertSame(b, d.selectWeighted(all));
        assertEquals(1, ((HashMap) d.tertiary).size());
        long now = SystemClock.elapsedRealtime();
        HashMap locations = (HashMap) d.primary;
        HashMap priorities = (HashMap) d.secondary;
        locations.put("la", now + 10000);
        locations.put("lb", now);
        assertSame(b, d.selectWeighted(all));
        assertFalse(locations.containsKey("lb"));
        priorities.put(1, now + 10000);
        assertSame(c, d.selectWeighted(all));
        priorities.put(2, now + 10000);
        assertNull(d.selectWeighted(all));
    }

    // Emoji metadata list (little-endian flatbuffer): root table at 8 whose field 1 is a vector of item tables,
    // each with an id (field 0) and a code point vector (field 6).
    static ViewHolder emojiList(int[] ids, int[][] codepoints) {
        ByteBuffer bb = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort(0, (short) 8).putShort(2, (short) 8).putShort(4, (short) 0).putShort(6, (short) 4);
        bb.putInt(8, 8).putInt(12, 4).putInt(16, ids.length);
        int base = 20 + 4 * ids.length;
        for (int j = 0; j < ids.length; j++) {
            short[] vt = {18, 12, 4, 0, 0, 0, 0, 0, 8};
            for (int k = 0; k < vt.length; k++) {
                bb.putShort(base + 2 * k, vt[k]);
            }
            int table = base + 20;
            bb.putInt(20 + 4 * j, table - (20 + 4 * j));
            bb.putInt(table, 20).putInt(table + 4, ids[j]).putInt(table + 8, 4).putInt(table + 12, codepoints[j].length);
            for (int k = 0; k < codepoints[j].length; k++) {
                bb.putInt(table + 16 + 4 * k, codepoints[j][k]);
            }
            base = table + 16 + 4 * codepoints[j].length;
        }
        ViewHolder list = new ViewHolder();
        list.buffer = bb;
        list.position = 8;
        return list;
    }

    // Job 35: each entry's code point lands at 2j, and every entry is put in the trie under its code points; an
    // entry without code points fails.
    @Test
    public void emojiMetadataIndex() {
        Dispatcher repo = new Dispatcher(Typeface.DEFAULT, emojiList(new int[] {0x2764, 0x1F44D}, new int[][] {{0x2764}, {0x1F44D, 0x1F3FB}}));
        char[] chars = (char[]) repo.secondary;
        assertEquals(4, chars.length);
        assertEquals(0x2764, chars[0]);
        assertEquals(0x1F44D, Character.codePointAt(chars, 2));
        CharMap root = (CharMap) repo.tertiary;
        assertEquals(0, ((CharMap) root.children.get(0x2764)).entry.index);
        CharMap thumb = (CharMap) root.children.get(0x1F44D);
        assertNull(thumb.entry);
        assertEquals(1, ((CharMap) thumb.children.get(0x1F3FB)).entry.index);
        assertThrows(IllegalArgumentException.class,
                () -> new Dispatcher(Typeface.DEFAULT, emojiList(new int[] {0x41}, new int[][] {{}})));
    }

    // Job 36: support modes and menus are wrapped once each and handed to the app's callback.
    @Test
    public void actionModeWrapper() {
        Context ctx = RuntimeEnvironment.getApplication();
        ActionMode.Callback app = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                seen.add(mode);
                seen.add(menu);
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                seen.add(mode);
                seen.add(menu);
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                seen.add(item.getItemId());
                return true;
            }

            public void onDestroyActionMode(ActionMode mode) {
                seen.add(mode);
            }
        };
        Dispatcher d = new Dispatcher(ctx, app);
        ModeId mode = new ModeId() { };
        ViewController menu = new ViewController();
        assertTrue(d.onCreateActionMode(mode, menu));
        assertFalse(d.onPrepareActionMode(mode, menu));
        ModeItem wrapped = (ModeItem) seen.get(0);
        assertSame(mode, wrapped.wrapped);
        assertSame(menu, ((MenuWrapper) seen.get(1)).wrapped);
        assertSame(wrapped, seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        MenuItemHandle item = (MenuItemHandle) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MenuItemHandle.class}, (p, m, args) -> "getItemId".equals(m.getName()) ? 7 : null);
        assertTrue(d.onActionItemClicked2(mode, item));
        d.onDestroyActionMode2(mode);
        assertEquals(Arrays.asList(7, wrapped), seen.subList(4, 6));
    }

    static final Resumable TOP = new Resumable() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
        }
    };

    // A store whose read gives emission "read" (locked or not) and whose lock runner runs the block.
    ChannelSource store(final Emission read) {
        ChannelSource source = new ChannelSource() {
            public InitRunner runner() {
                return (block, c) -> {
                    seen.add("runner");
                    return block.invoke(c);
                };
            }

            public Object read(boolean locked, kotlin.coroutines.Continuation c) {
                seen.add(locked ? "locked read" : "read");
                return read;
            }
        };
        source.output = seen::add;
        return source;
    }

    // Job 37: the first load emits the read once and completes the job; with init tasks it runs them under the
    // lock runner first.
    @Test
    public void dataStoreFirstLoad() {
        Emission data = new Emission(1, 0, "v");
        Dispatcher once = new Dispatcher(store(data), Collections.emptyList());
        assertSame(Unit.INSTANCE, once.runJob(TOP));
        assertSame(Unit.INSTANCE, once.runJob(TOP));
        assertEquals(Arrays.asList("read", data), seen);
        assertFalse(((ChannelState) once.secondary).state() instanceof ClosedSignal);

        seen.clear();
        ChannelSource source = store(data);
        Function2<Object, Object, Object> task = (api, c) -> {
            seen.add(api == source ? "task" : api);
            return Unit.INSTANCE;
        };
        new Dispatcher(source, Arrays.asList(task)).runJob(TOP);
        assertEquals(Arrays.asList("runner", "task", "locked read", data), seen);
    }

    static Object proxy(Class type, java.lang.reflect.InvocationHandler handler) {
        return Proxy.newProxyInstance(DispatcherTest.class.getClassLoader(), new Class[] {type}, handler);
    }

    // Job 38: the actor gets an unlimited queue and a zero counter; when the scope's job completes, the owner is
    // told, the queue is closed and each queued message fails with the cause.
    @Test
    public void dataStoreActor() {
        JobImpl job = new JobImpl(null);
        ScopeRef scope = (ScopeRef) proxy(ScopeRef.class, (p, m, a) -> job.context());
        Dispatcher actor = new Dispatcher(scope, seen::add, new ReduceOperation(5), null);
        ChannelBuilder queue = (ChannelBuilder) actor.tertiary;
        assertEquals(Integer.MAX_VALUE, queue.capacity);
        assertEquals(0, ((java.util.concurrent.atomic.AtomicInteger) ((AttributesBuilderImpl) actor.quaternary).counter).get());
        CancellationError ack = (CancellationError) proxy(CancellationError.class, (p, m, a) -> seen.add(a[0]));
        queue.run(new RunConfig(null, ack, null, null));
        IllegalStateException cause = new IllegalStateException();
        job.complete(new Failure(cause, false));
        assertSame(cause, seen.get(0));
        assertTrue(queue.isClosed());
        assertSame(cause, ((Failure) seen.get(1)).cause);
        assertTrue(queue.buffer.isEmpty());
    }

    // Job 39: the library file sits in the app's "" dir as "lib.so"; log formats but only logs with a logger set.
    @Test
    public void nativeLibraryHelper() {
        Context ctx = RuntimeEnvironment.getApplication();
        Dispatcher relinker = new Dispatcher(12);
        assertEquals(new File(ctx.getDir("", 0), "lib.so"), relinker.libraryFile(ctx));
        int logged = FlutterJNI.logs.size();
        relinker.log("%d-%s", 5, "x");
        assertEquals(logged, FlutterJNI.logs.size());
        relinker.quaternary = new StateChecks();
        relinker.log("%d-%s", 5, "x");
        assertEquals("5-x", last(FlutterJNI.logs));
    }

    // Job 40: a routing listener bound to the Dispatcher is added to the track with a current-looper Handler, and
    // keeps the device the track is routed to.
    @Test
    public void audioRoutingListener() {
        AudioTrack track = new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                .setBufferSizeInBytes(4096).build();
        Dispatcher sink = new Dispatcher(track, new AttributesBuilderImpl(11));
        RoutingListener listener = (RoutingListener) sink.quaternary;
        assertSame(sink, listener.owner);
        assertSame(Looper.myLooper(), ((Handler) sink.tertiary).getLooper());
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build();
        ShadowAudioTrack.setRoutedDevice(device);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(device, listener.routedDevice);
    }

    enum SpanKind { SPELLOUT, LOCALE }

    // Job 41: TTS and locale spans on their ranges, URL and locale over the whole text; null text gives null.
    @Test
    public void accessibilitySpans() {
        Dispatcher node = new Dispatcher(0, false);
        assertNull(node.buildSpannable());
        SpanRange tts = new SpanRange();
        tts.type = SpanKind.SPELLOUT;
        tts.end = 2;
        LocaleSpanRange de = new LocaleSpanRange();
        de.type = SpanKind.LOCALE;
        de.start = 2;
        de.end = 4;
        de.languageTag = "de";
        node.primary = "hello";
        node.secondary = "fr";
        node.tertiary = "u";
        node.quaternary = Arrays.asList(tts, de);
        SpannableString s = node.buildSpannable();
        TtsSpan[] ttsSpans = s.getSpans(0, 5, TtsSpan.class);
        assertEquals(1, ttsSpans.length);
        assertEquals("", ttsSpans[0].getType());
        assertEquals(2, s.getSpanEnd(ttsSpans[0]));
        LocaleSpan[] locales = s.getSpans(0, 5, LocaleSpan.class);
        assertEquals(2, locales.length);
        assertEquals("de", locales[0].getLocale().getLanguage());
        assertEquals(2, s.getSpanStart(locales[0]));
        assertEquals("fr", locales[1].getLocale().getLanguage());
        assertEquals(5, s.getSpanEnd(locales[1]));
        URLSpan url = s.getSpans(0, 5, URLSpan.class)[0];
        assertEquals("u", url.getURL());
        assertEquals(0, s.getSpanStart(url));
    }

    // Job 42: success keeps the value; error keeps the hidden code, the message and the details.
    @Test
    public void resultCapture() {
        Dispatcher result = new Dispatcher(0, false);
        result.success("x");
        assertEquals("x", result.tertiary);
        result.error("d", "m");
        assertEquals("", result.primary);
        assertEquals("m", result.secondary);
        assertEquals("d", result.quaternary);
    }

    // Job 43: snapshot copies the list (the shared empty list when empty); snapshotValues gives [].
    @Test
    public void kindSevenHelpers() {
        Dispatcher d = new Dispatcher(7);
        assertSame(Collections.EMPTY_LIST, d.snapshot());
        ((ArrayList) d.primary).addAll(Arrays.asList("a", "b"));
        List copy = d.snapshot();
        assertEquals(Arrays.asList("a", "b"), copy);
        assertNotSame(d.primary, copy);
        ((HashMap) d.secondary).put("k", "v");
        d.releaseAll();
        assertTrue(d.snapshotValues().isEmpty());
    }

    // Job 44: the data-holder constructors keep what they get.
    @Test
    public void dataHolders() {
        Context ctx = RuntimeEnvironment.getApplication();
        Dispatcher withContext = new Dispatcher(ctx);
        assertSame(ctx.getApplicationContext(), withContext.primary);
        assertSame(ConstantsHolder.defaultValue, withContext.tertiary);
        assertNull(withContext.quaternary);
        assertSame(FallbackHolder.fallback, new Dispatcher((Context) null).quaternary);
        PackedList items = ArrayFactory.of("i");
        assertSame(items, new Dispatcher(items, null, null, null).primary);
        assertSame(PackedList.EMPTY, new Dispatcher((PackedList) null, null, null, null).primary);
        PlaneSpec spec = new PlaneSpec();
        spec.count = 3;
        Dispatcher planes = new Dispatcher(spec, new boolean[1]);
        assertEquals(3, ((boolean[]) planes.tertiary).length);
        assertEquals(3, ((boolean[]) planes.quaternary).length);
        String[] hints = {"h"};
        Dispatcher autofill = new Dispatcher("id", hints, "hint", null);
        assertEquals(Arrays.asList("id", "hint", hints), Arrays.asList(autofill.primary, autofill.secondary, autofill.tertiary));
    }
}
