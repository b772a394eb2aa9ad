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

import com.xitu.app.MainActivity;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.lang.reflect.InvocationHandler;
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
import java.util.concurrent.atomic.AtomicInteger;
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
    final Context ctx = RuntimeEnvironment.getApplication();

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

    // (replyId, text) of a response the engine stand-in recorded.
    static List<Object> rec(Object recorded) {
        Object[] r = (Object[]) recorded;
        return Arrays.asList(r[0], new String((byte[]) r[1], StandardCharsets.UTF_8));
    }

    static Object last(List list) {
        return list.get(list.size() - 1);
    }

    static Object proxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(DispatcherTest.class.getClassLoader(), new Class[] {type}, handler);
    }

    // The channel encodes and sends on ""; Dart's reply is decoded for the callback; no callback keeps nothing.
    @Test
    public void channelSend() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dispatcher channel = new Dispatcher(app.executor, "", CODEC, null);
        int kept = app.messenger.pendingReplies.size();
        channel.sendMessage("one", null);
        assertEquals(kept, app.messenger.pendingReplies.size());
        channel.sendMessage("two", seen::add);
        Object[] sent = (Object[]) last(app.jni.messages);
        assertEquals(Arrays.asList("", "two"), Arrays.asList(sent[0], new String((byte[]) sent[1], StandardCharsets.UTF_8)));
        app.jni.handlePlatformMessageResponse((Integer) sent[2], utf8("back"));
        assertEquals(Arrays.asList("back"), seen);
    }

    // A message is decoded for the handler and its reply encoded; a throwing handler replies empty; null
    // removes the handler; with a task queue the handler runs on a worker.
    @Test
    public void channelHandler() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterJNI jni = app.jni;
        Dispatcher channel = new Dispatcher(app.executor, "", CODEC, null);
        channel.setHandler((message, reply) -> {
            if ("boom".equals(message)) {
                throw new IllegalStateException();
            }
            reply.reply(message + "!");
        });
        jni.handlePlatformMessage("", utf8("hi"), 5, 0);
        jni.handlePlatformMessage("", utf8("boom"), 6, 0);
        shadowOf(Looper.getMainLooper()).idle();
        int n = jni.responses.size();
        assertEquals(Arrays.asList(5, "hi!"), rec(jni.responses.get(n - 2)));
        assertEquals(Arrays.asList(6, ""), rec(jni.responses.get(n - 1)));
        channel.setHandler(null);
        assertFalse(app.messenger.handlers.containsKey(""));
        CountDownLatch done = new CountDownLatch(1);
        new Dispatcher(app.executor, "", CODEC, app.executor.makeTaskQueue(null)).setHandler((m, reply) -> {
            seen.add(Looper.myLooper() == Looper.getMainLooper());
            done.countDown();
        });
        jni.handlePlatformMessage("", utf8("q"), 7, 0);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(false), seen);
    }

    // PGS display set: palette (index 1), object 2x1 of index 1, presentation 1920x1080 at 100,50, end.
    static final int[] PGS = {0x14, 0, 7, 0, 0, 1, 100, 178, 108, 200,
        0x15, 0, 13, 0, 0, 0, 0x80, 0, 0, 6, 0, 2, 0, 1, 1, 1,
        0x16, 0, 19, 0x07, 0x80, 0x04, 0x38, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 0, 50, 0x80, 0, 0};

    // The sections give one bitmap cue placed on the plane; zlib input is inflated first; a set without its
    // end gives no cue.
    @Test
    public void pgsBitmapCue() {
        byte[] data = new byte[PGS.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) PGS[i];
        }
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] zipped = new byte[200];
        int zippedLength = deflater.deflate(zipped);
        Dispatcher parser = new Dispatcher(10);
        parser.parseSubtitleChunk(data, 0, data.length, null, seen::add);
        parser.parseSubtitleChunk(zipped, 0, zippedLength, null, seen::add);
        parser.parseSubtitleChunk(data, 0, data.length - 3, null, seen::add);
        int color = 200 << 24 | 170 << 16 | 71 << 8 | 64;
        for (int i = 0; i < 2; i++) {
            CacheEvent event = (CacheEvent) seen.get(i);
            assertEquals(-9223372036854775807L, event.timestamp);
            assertEquals(1, event.items.size());
            SubtitleCue cue = (SubtitleCue) event.items.get(0);
            Bitmap bitmap = cue.bitmap;
            assertEquals(Arrays.asList(2, 1, color, color),
                    Arrays.asList(bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixel(0, 0), bitmap.getPixel(1, 0)));
            assertArrayEquals(new float[] {100f / 1920, 50f / 1080, 2f / 1920, 1f / 1080},
                    new float[] {cue.position, cue.line, cue.size, cue.bitmapHeight}, 1e-6f);
        }
        assertTrue(((CacheEvent) seen.get(2)).items.isEmpty());
    }

    // Hidden strings: the idx header is split by "" and every piece starts with "", so substring(9) throws.
    @Test(expected = StringIndexOutOfBoundsException.class)
    public void vobsubHeader() {
        new Dispatcher(Arrays.asList((Object) "size: 720x480".getBytes(StandardCharsets.UTF_8)));
    }

    // A weighted pick in the lowest priority group, cached; exclusions by location and by priority;
    // expired exclusions are dropped first.
    @Test
    public void baseUrlChoice() {
        Dispatcher d = new Dispatcher(0);
        Candidate b = new Candidate("b", "lb", 1, 5);
        Candidate c = new Candidate("c", "lc", 2, 1);
        List<Candidate> all = Arrays.asList(new Candidate("a", "la", 1, 0), b, c);
        assertSame(b, d.selectWeighted(all));
        assertSame(b, d.selectWeighted(all));
        assertEquals(1, ((HashMap) d.tertiary).size());
        long now = SystemClock.elapsedRealtime();
        HashMap locations = (HashMap) d.primary;
        locations.put("la", now + 10000);
        locations.put("lb", now);
        assertSame(b, d.selectWeighted(all));
        assertFalse(locations.containsKey("lb"));
        ((HashMap) d.secondary).put(1, now + 10000);
        assertSame(c, d.selectWeighted(all));
        ((HashMap) d.secondary).put(2, now + 10000);
        assertNull(d.selectWeighted(all));
    }

    // Emoji metadata list (little-endian flatbuffer): root table at 8 whose field 1 is a vector of item tables,
    // each with an id (field 0) and a code point vector (field 6).
    static ViewHolder emojiList(int[] ids, int[][] codepoints) {
        ByteBuffer bb = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort(0, (short) 8).putShort(2, (short) 8).putShort(6, (short) 4);
        bb.putInt(8, 8).putInt(12, 4).putInt(16, ids.length);
        int base = 20 + 4 * ids.length;
        for (int j = 0; j < ids.length; j++) {
            bb.putShort(base, (short) 18).putShort(base + 2, (short) 12).putShort(base + 4, (short) 4).putShort(base + 16, (short) 8);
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

    // Each entry's code point lands at 2j and the entry goes in the trie under its code points; an entry
    // without code points fails.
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

    // A support mode and menu are wrapped once each and handed to the app callback, whose answer is returned.
    @Test
    public void actionModeWrapper() {
        ActionMode.Callback app = (ActionMode.Callback) proxy(ActionMode.Callback.class, (p, m, a) -> {
            seen.add(a[a.length - 1] instanceof android.view.MenuItem ? ((android.view.MenuItem) a[1]).getItemId() : a[a.length - 1]);
            return m.getName().startsWith("onPrep") ? Boolean.FALSE : m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        Dispatcher d = new Dispatcher(ctx, app);
        ModeId mode = new ModeId() { };
        ViewController menu = new ViewController();
        assertTrue(d.onCreateActionMode(mode, menu));
        assertFalse(d.onPrepareActionMode(mode, menu));
        MenuWrapper wrapper = (MenuWrapper) seen.get(0);
        assertSame(menu, wrapper.wrapped);
        assertSame(wrapper, seen.get(1));
        MenuItemHandle item = (MenuItemHandle) proxy(MenuItemHandle.class, (p, m, a) -> 7);
        assertTrue(d.onActionItemClicked(mode, item));
        d.onDestroyActionMode(mode);
        ModeItem wrapped = (ModeItem) last(seen);
        assertSame(mode, wrapped.wrapped);
        assertEquals(Arrays.asList(7, wrapped), seen.subList(2, 4));
        assertSame(wrapped, d.getOrCreateMode(mode));
    }

    static final Resumable TOP = new Resumable() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
        }
    };

    // A store whose read gives `data` and whose lock runner runs the block.
    ChannelSource store(final Emission data) {
        ChannelSource source = new ChannelSource() {
            public InitRunner runner() {
                return (block, c) -> {
                    seen.add("runner");
                    return block.invoke(c);
                };
            }

            public Object read(boolean locked, kotlin.coroutines.Continuation c) {
                seen.add(locked ? "locked read" : "read");
                return data;
            }
        };
        source.output = seen::add;
        return source;
    }

    // The first load emits the read once and completes the job; with init tasks they run under the lock
    // runner first.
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
        Function2<Object, Object, Object> task = (api, c) -> seen.add(api == source ? "task" : api);
        new Dispatcher(source, Arrays.asList(task)).runJob(TOP);
        assertEquals(Arrays.asList("runner", "task", "locked read", data), seen);
    }

    // An unlimited queue and a zero counter; when the scope's job completes, the owner is told, the queue
    // closed and each queued message failed with the cause.
    @Test
    public void dataStoreActor() {
        JobImpl job = new JobImpl(null);
        Dispatcher actor = new Dispatcher((ScopeRef) proxy(ScopeRef.class, (p, m, a) -> job.context()), seen::add, new ReduceOperation(5), null);
        ChannelBuilder queue = (ChannelBuilder) actor.tertiary;
        assertEquals(Integer.MAX_VALUE, queue.capacity);
        assertEquals(0, ((AtomicInteger) ((AttributesBuilderImpl) actor.quaternary).counter).get());
        queue.trySend(new RunConfig(null, (CancellationError) proxy(CancellationError.class, (p, m, a) -> seen.add(a[0])), null, null));
        IllegalStateException cause = new IllegalStateException();
        job.complete(new Failure(cause, false));
        assertSame(cause, seen.get(0));
        assertTrue(queue.isClosed());
        assertSame(cause, ((Failure) seen.get(1)).cause);
    }

    // The library file is "lib.so" in the app's "" dir; log formats, but logs only with a logger set.
    @Test
    public void nativeLibraryHelper() {
        Dispatcher relinker = new Dispatcher(12);
        assertEquals(new File(ctx.getDir("", 0), "lib.so"), relinker.libraryFile(ctx));
        int logged = FlutterJNI.logs.size();
        relinker.log("%d-%s", 5, "x");
        assertEquals(logged, FlutterJNI.logs.size());
        relinker.quaternary = new StateChecks();
        relinker.log("%d-%s", 5, "x");
        assertEquals("5-x", last(FlutterJNI.logs));
    }

    // A listener bound to the Dispatcher is added to the track with a current-looper Handler, and keeps the
    // device the track is routed to.
    @Test
    public void audioRoutingListener() {
        AudioTrack track = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder().setSampleRate(44100)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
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

    // TTS and locale spans on their ranges, URL and locale spans over the whole text; null text gives null.
    @Test
    public void accessibilitySpans() {
        Dispatcher node = new Dispatcher(0, false);
        assertNull(node.buildSpannable());
        SpanRange tts = new SpanRange();
        LocaleSpanRange de = new LocaleSpanRange();
        tts.type = SpanKind.SPELLOUT;
        de.type = SpanKind.LOCALE;
        tts.end = de.start = 2;
        de.end = 4;
        de.languageTag = "de";
        node.primary = "hello";
        node.secondary = "fr";
        node.tertiary = "u";
        node.quaternary = Arrays.asList(tts, de);
        SpannableString s = node.buildSpannable();
        TtsSpan t = s.getSpans(0, 5, TtsSpan.class)[0];
        LocaleSpan[] locales = s.getSpans(0, 5, LocaleSpan.class);
        URLSpan url = s.getSpans(0, 5, URLSpan.class)[0];
        assertEquals(Arrays.asList("", 0, 2, "de", 2, 4, "fr", 0, 5, "u", 0, 5),
                Arrays.asList(t.getType(), s.getSpanStart(t), s.getSpanEnd(t),
                        locales[0].getLocale().getLanguage(), s.getSpanStart(locales[0]), s.getSpanEnd(locales[0]),
                        locales[1].getLocale().getLanguage(), s.getSpanStart(locales[1]), s.getSpanEnd(locales[1]),
                        url.getURL(), s.getSpanStart(url), s.getSpanEnd(url)));
    }

    // success keeps the value; error keeps the hidden code, the message and the details.
    @Test
    public void resultCapture() {
        Dispatcher result = new Dispatcher(0, false);
        result.success("x");
        result.error("d", "m");
        assertEquals(Arrays.asList("", "m", "x", "d"), Arrays.asList(result.primary, result.secondary, result.tertiary, result.quaternary));
    }

    // snapshot copies the list (the shared empty list when empty); snapshotValues copies the map's values.
    @Test
    public void kindSevenHelpers() {
        Dispatcher d = new Dispatcher(7);
        assertSame(Collections.EMPTY_LIST, d.snapshot());
        ((ArrayList) d.primary).addAll(Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), d.snapshot());
        assertNotSame(d.primary, d.snapshot());
        ((HashMap) d.secondary).put("k", "v");
        d.releaseAll();
        assertEquals(Arrays.asList("v"), d.snapshotValues());
    }

    // The data-holder constructors keep what they get.
    @Test
    public void dataHolders() {
        Dispatcher withContext = new Dispatcher(ctx);
        assertEquals(Arrays.asList(ctx.getApplicationContext(), ConstantsHolder.defaultValue, null),
                Arrays.asList(withContext.primary, withContext.tertiary, withContext.quaternary));
        assertSame(FallbackHolder.fallback, new Dispatcher((Context) null).quaternary);
        PackedList items = ArrayFactory.of("i");
        assertSame(items, new Dispatcher(items, null, null, null).primary);
        assertSame(PackedList.EMPTY, new Dispatcher((PackedList) null, null, null, null).primary);
        PlaneSpec spec = new PlaneSpec();
        spec.count = 3;
        Dispatcher planes = new Dispatcher(spec, null);
        assertEquals(Arrays.asList(3, 3), Arrays.asList(((boolean[]) planes.tertiary).length, ((boolean[]) planes.quaternary).length));
        String[] hints = {"h"};
        Dispatcher autofill = new Dispatcher("id", hints, "hint", null);
        assertEquals(Arrays.asList("id", "hint", hints), Arrays.asList(autofill.primary, autofill.secondary, autofill.tertiary));
    }
}
