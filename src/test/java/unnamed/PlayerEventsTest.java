/*
 * Robolectric tests for playback helpers. They cover text and audio track ranking and building, a
 * forwarding timeline, a duration-overriding seek map and small holders. They check how a playlist
 * relay rewrites child load events before posting them to the main looper, and how selector-driven
 * runnables and consumers route player, wake-lock and volume events. They also cover the audio
 * error throttle's timing, vsync frame sampling and a background looper thread. Tests that
 * dispatch through a Handler must idle the main looper before asserting on the shared log.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Pair;
import android.view.Choreographer;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    /**
     * Equals Long.MIN_VALUE + 1; the throttle and the vsync sampler report this value when nothing
     * is held or measured.
     */
    static final long UNSET = -9223372036854775807L;
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<String> log = new ArrayList<>();

    /**
     * Builds a text/vtt track format with the given language, selection flags and role flags.
     */
    static ChannelConfig format(String language, int selectionFlags, int roleFlags) {
        Metadata m = new Metadata();
        m.language = language;
        m.selectionFlags = selectionFlags;
        m.roleFlags = roleFlags;
        m.mimeType = "text/vtt";
        return new ChannelConfig(m);
    }

    /**
     * The explicit size equals the array length, so the list exposes every item.
     */
    static ParcelList list(Object... items) {
        return new ParcelList(items, items.length);
    }

    /**
     * The given languages are the preferred text languages, in order of preference; the second
     * list is empty and the flag false.
     */
    static SelectionParameters params(Object... languages) {
        return new SelectionParameters(list(languages), list(), false);
    }

    /**
     * Makes the format the only track of a group and passes support through as that track's format
     * support level.
     */
    static TrackCandidate text(ChannelConfig f, SelectionParameters p, int support) {
        return new TrackCandidate(0, new TrackGroupInfo(new ChannelConfig[] {f}), 0, p, support, null, null);
    }

    /**
     * EventDispatcher posts to a main-looper Handler, so logged events appear only after this runs
     * the pending tasks.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textTrackRankAndOrder() {
        SelectionParameters en = params("en");
        TrackCandidate match = text(format("en", 0, 0), en, 4);
        TrackCandidate other = text(format("fr", 0, 0), en, 4);
        // A language match earns rank 1 and a mismatch 0, but selection flag 1 earns 1 even for
        // "fr"; dropping support from 4 to 3 brings a matching track down to 0.
        assertEquals(1, match.getRank());
        assertEquals(0, other.getRank());
        assertEquals(1, text(format("fr", 1, 0), en, 4).getRank());
        assertEquals(0, text(format("en", 0, 0), en, 3).getRank());
        assertFalse(match.matchesOther(other));
        assertTrue(match.compareTo(other) > 0);
        // capabilities first, then the preferred index (lower wins)
        assertTrue(match.compareTo(text(format("en", 0, 0), en, 3)) > 0);
        SelectionParameters deEn = params("de", "en");
        assertTrue(text(format("de", 0, 0), deEn, 4).compareTo(text(format("en", 0, 0), deEn, 4)) > 0);
        // a forced track ranks after an unforced one once a language matched
        assertTrue(text(format("en", 0, 0), en, 4).compareTo(text(format("en", 2, 0), en, 4)) > 0);
    }

    @Test
    public void audioCandidatesForGroup() {
        ScoreUtil selector = new ScoreUtil();
        SelectionParameters p = params();
        TrackGroupInfo group = new TrackGroupInfo(new ChannelConfig[] {format("en", 0, 0), format("de", 0, 0)});
        // One candidate is built per track for renderer 1; each takes its format support from {4,
        // 3} and its mixed-MIME support from {7, 9} by track index, so the second gets 3 and 9.
        // The returned list rejects changes.
        FrozenArrayList out = new TrackGroupBuilder(selector, p, true, new int[] {7, 9}).buildGroups(1, group, new int[] {4, 3});
        assertEquals(2, out.size());
        AudioTrackCandidate second = (AudioTrackCandidate) out.get(1);
        assertEquals(1, second.rendererIndex);
        assertEquals(1, second.trackIndex);
        assertEquals(3, second.formatSupport);
        assertEquals(9, second.mixedMimeTypeSupport);
        assertTrue(second.hasMappedVideo);
        assertSame(selector, second.context.selector);
        assertSame(p, second.context.params);
        assertThrows(UnsupportedOperationException.class, () -> out.add(second));
    }

    /**
     * Every method returns a distinct value, so each forwarded call can be traced, e.g. next index
     * 1 + 2 + 6 = 9 and previous 1 + 2 + 7 = 10.
     */
    static class Fixed extends ConfigValue {
        final Window2 w = new Window2();
        final Period p = new Period();
        public int getWindowCount() { return 1; }
        public int getPeriodCount() { return 2; }
        public int getFirstWindowIndex(boolean s) { return s ? 3 : 4; }
        public int getLastWindowIndex(boolean s) { return 5; }
        public int getNextWindowIndex(int i, int r, boolean s) { return i + r + 6; }
        public int getPreviousWindowIndex(int i, int r, boolean s) { return i + r + 7; }
        public Window2 getWindow(int i, Window2 win, long pos) { return w; }
        public Period getPeriod(int i, Period per, boolean ids) { return p; }
        public int getIndexOfPeriod(Object uid) { return uid.hashCode(); }
        public Object getUidOfPeriod(int i) { return "u" + i; }
    }

    @Test
    public void forwardingTimelineForwards() {
        Fixed d = new Fixed();
        ForwardingTimeline t = new ForwardingTimeline(d) {};
        assertEquals(1, t.getWindowCount());
        assertEquals(2, t.getPeriodCount());
        assertEquals(3, t.getFirstWindowIndex(true));
        assertEquals(5, t.getLastWindowIndex(false));
        assertEquals(9, t.getNextWindowIndex(1, 2, false));
        assertEquals(10, t.getPreviousWindowIndex(1, 2, false));
        assertSame(d.w, t.getWindow(0, null, 0));
        assertSame(d.p, t.getPeriod(0, null, true));
        assertEquals("x".hashCode(), t.getIndexOfPeriod("x"));
        assertEquals("u4", t.getUidOfPeriod(4));
    }

    @Test
    public void seekMapWithPeriodDuration() {
        ValuePair points = new ValuePair(null, null);
        Timeline inner = new Timeline() {
            public boolean isSeekable() { return true; }
            public ValuePair getSeekPoints(long t) { return points; }
            public long getDurationUs() { return 9; }
        };
        SourceState state = new SourceState();
        state.length = 5;
        // The duration comes from state.length (5), not from the inner timeline (9), while
        // seekability and seek points come from the inner timeline; TimelineWrapper reports the
        // inner 9.
        SourceDurationProvider map = new SourceDurationProvider(state, inner);
        assertEquals(5, map.getDurationUs());
        assertTrue(map.isSeekable());
        assertSame(points, map.getSeekPoints(1));
        assertEquals(9, new TimelineWrapper(inner).getDurationUs());
    }

    @Test
    public void holders() {
        Fixed tl = new Fixed();
        // The holder returns its uid and exposes the timeline held by the RequestContext.
        ValueHolder h = new ValueHolder("uid", new RequestContext(tl));
        assertEquals("uid", h.getValue());
        assertSame(tl, h.getTimeline());
        assertEquals(7, new CodeHolder(7).code);
    }

    /**
     * Logs each callback as one string, formatting a period id as uid/sequence (or "null"), so the
     * relay's rewriting can be compared against expected text.
     */
    class Recorder implements EventListener {
        String id(MediaPeriodId m) { return m == null ? "null" : m.periodUid + "/" + m.sequenceNumber; }
        public void onLoadStarted(int w, MediaPeriodId m, LoadEventInfo i, FetchTask t) { log.add("started " + w + " " + id(m)); }
        public void onLoadCompleted(int w, MediaPeriodId m, LoadEventInfo i, FetchTask t) { log.add("completed " + w); }
        public void onLoadCanceled(int w, MediaPeriodId m, LoadEventInfo i, FetchTask t, int n) { log.add("canceled " + w + " " + n); }
        public void onLoadError(int w, MediaPeriodId m, LoadEventInfo i, FetchTask t, IOException e, boolean c) { log.add("error " + e.getMessage() + " " + c); }
        public void onUpstreamDiscarded(int w, MediaPeriodId m, FetchTask t) { log.add("discarded " + t.dataType); }
        public void onDownstreamFormatChanged(int w, MediaPeriodId m, FetchTask t) { log.add("format " + t.dataType); }
    }

    @Test
    public void childLoadEventsBecomePlaylistEvents() {
        // The relay adds windowIndexOffset 2 to child window indices, and its only registered
        // period id has sequence number 5.
        WindowInfo info = new WindowInfo("holder");
        info.windowIndexOffset = 2;
        info.mediaPeriodIds.add(new MediaPeriodId("p", 5));
        EventRelay relay = new EventRelay(new EventDispatcher(new Handler(Looper.getMainLooper()), new Recorder()), info);
        LoadEventInfo li = new LoadEventInfo();
        MediaPeriodId child = new MediaPeriodId("c", 5);
        // Per the expected log, the c/5 event comes out as window 1 + 2 = 3 with uid Pair(holder,
        // c); the c/6 event produces no entry; the null-id event comes out as window 0 + 2 = 2
        // with id null.
        relay.onLoadStarted(1, child, li, new FetchTask(0));
        relay.onLoadStarted(1, new MediaPeriodId("c", 6), li, new FetchTask(0));
        relay.onLoadStarted(0, null, li, new FetchTask(0));
        // Nothing is logged yet, because every event is posted to the handler rather than
        // delivered inline.
        assertTrue(log.isEmpty());
        idle();
        assertEquals(List.of("started 3 " + Pair.create("holder", "c") + "/5", "started 2 null"), log);
        log.clear();
        // The remaining events also map window 1 to 3 and pass the canceled count, the error and
        // its flag, and each task's dataType through unchanged.
        relay.onLoadCompleted(1, child, li, new FetchTask(0));
        relay.onLoadCanceled(1, child, li, new FetchTask(0), 8);
        relay.onLoadError(1, child, li, new FetchTask(0), new IOException("x"), true);
        relay.onDownstreamFormatChanged(1, child, new FetchTask(4));
        relay.onUpstreamDiscarded(1, child, new FetchTask(5));
        idle();
        assertEquals(List.of("completed 3", "canceled 3 8", "error x true", "format 4", "discarded 5"), log);
    }

    @Test
    public void loadEventToListener() {
        HttpHandler h = new HttpHandler() {
            public void onLoadStarted(int w, MediaPeriodId m, LoadEventInfo i, FetchTask t) { log.add("started " + w + " " + m.sequenceNumber); }
            public void onLoadFinished(int w, MediaPeriodId m, LoadEventInfo i, FetchTask t) { log.add("finished " + w); }
        };
        EventPair pair = new EventPair(4, new MediaPeriodId("p", 2));
        // Selector 0 calls onLoadStarted and selector 1 calls onLoadFinished, each with the pair's
        // window index and period id.
        new PairConsumer(pair, new LoadEventInfo(), new FetchTask(0), 0).accept(h);
        new PairConsumer(pair, new LoadEventInfo(), new FetchTask(0), 1).accept(h);
        assertEquals(List.of("started 4 2", "finished 4"), log);
    }

    /**
     * Stores each dispatched event as a stamp, id, event triple, so event k occupies indices 3k to
     * 3k + 2.
     */
    static class Collector extends EventCollector {
        final List<Object> events = new ArrayList<>();
        public void dispatchEvent(EventStamp stamp, int id, Object event) {
            events.add(stamp);
            events.add(id);
            events.add(event);
        }
    }

    @Test
    public void videoRendererEvents() {
        PlayerCore player = new PlayerCore();
        Collector collector = new Collector();
        player.collector = collector;
        ListenerHandler handler = new ListenerHandler(new PlayerCallbacks(player));
        DecoderStats stats = new DecoderStats();
        player.statsSink = v -> log.add("stats " + (v == stats));
        // Selector 0 hands the decoder stats to player.statsSink; selector 1 stores the video size
        // and notifies each listener.
        new DispatchRunnable(0, handler, stats).run();
        VideoSizeInfo size = new VideoSizeInfo(640, 360);
        player.listeners.add(new PlayerListener() {
            public void onVideoSizeChanged(VideoSizeInfo s) { log.add("size " + s.width); }
        });
        new DispatchRunnable(1, handler, size).run();
        assertSame(size, player.videoSize);
        assertEquals(List.of("stats true", "size 640"), log);
        ChannelConfig f = format("en", 0, 0);
        // This constructor handles an input format: it stores the format in player.inputFormat and
        // reports id 1017 with an EventAction of kind 28.
        new DispatchRunnable(handler, f, new ReuseInfo()).run();
        assertSame(f, player.inputFormat);
        assertEquals(1017, collector.events.get(1));
        assertEquals(28, ((EventAction) collector.events.get(2)).kind);
        PeriodId reading = new PeriodId();
        // The stamp for the next event takes the queue's reading period; selector 3 reports id
        // 1020 with a StampedAction of kind 4 carrying that stamp and the counters, and clears
        // inputFormat.
        collector.queue.readingPeriod = reading;
        Delta counters = new Delta(1, 2);
        new DispatchRunnable(3, handler, counters).run();
        assertSame(reading, ((EventStamp) collector.events.get(3)).period);
        assertEquals(1020, collector.events.get(4));
        StampedAction disabled = (StampedAction) collector.events.get(5);
        assertSame(collector.events.get(3), disabled.stamp);
        assertSame(counters, disabled.counters);
        assertEquals(4, disabled.kind);
        assertNull(player.inputFormat);
    }

    @Test
    public void deferredWakeLockRelease() throws Exception {
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        // Selector 4 with a false flag leaves the lock held; with true the lock is released, but
        // not within the call, so the test polls up to 100 times at 20 ms, about 2 s.
        PluginRegistrar registrar = new PluginRegistrar(0);
        PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        registrar.wakeLock = lock;
        WakeLockTask task = new WakeLockTask(registrar);
        new DispatchRunnable(4, task, new AtomicBoolean(false)).run();
        // Gives any deferred release time to happen before asserting that the lock is still held.
        Thread.sleep(100);
        assertTrue(lock.isHeld());
        new DispatchRunnable(4, task, new AtomicBoolean(true)).run();
        for (int i = 0; i < 100 && lock.isHeld(); i++) {
            Thread.sleep(20);
        }
        assertFalse(lock.isHeld());
    }

    @Test
    public void volumeEventsToPlayerListeners() {
        PlayerListener l = new PlayerListener() {
            public void onVolumeChanged(float v) { log.add("volume " + v); }
            public void onDeviceVolumeChanged(int v, int e) { log.add("device " + v + " " + e); }
        };
        // FloatConsumer calls onVolumeChanged and IntPairConsumer calls onDeviceVolumeChanged; the
        // listener with no overrides adds nothing to the log.
        new FloatConsumer(0.5f).accept(l);
        new IntPairConsumer(3, 1).accept(l);
        new IntPairConsumer(3, 1).accept(new PlayerListener() {});
        assertEquals(List.of("volume 0.5", "device 3 1"), log);
    }

    @Test
    public void audioTrackErrorThrottle() {
        ErrorThrottle th = new ErrorThrottle();
        Exception e1 = new Exception("1");
        Exception e2 = new Exception("2");
        // While activeCount is nonzero no hold window starts; at 0 the first error sets holdUntil
        // to now + 200 and nextCheck to now + 50. Once 200 ms have passed, the next error makes
        // recordError throw the held e1 with e2 suppressed and reset all state to UNSET.
        SharedCounters.activeCount.set(1);
        th.recordError(e1);
        assertEquals(UNSET, th.holdUntil);
        SharedCounters.activeCount.set(0);
        long t = android.os.SystemClock.elapsedRealtime();
        th.recordError(e1);
        assertEquals(t + 200, th.holdUntil);
        assertEquals(t + 50, th.nextCheck);
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        Exception thrown = assertThrows(Exception.class, () -> th.recordError(e2));
        assertSame(e1, thrown);
        assertSame(e2, thrown.getSuppressed()[0]);
        assertNull(th.pendingError);
        assertEquals(UNSET, th.holdUntil);
        assertEquals(UNSET, th.nextCheck);
    }

    /**
     * Builds FrameData by reflection with the frame time and one timeline per presentation time;
     * mInCallback is set on the data and on each timeline, as if they were delivered inside a
     * vsync callback.
     */
    static Choreographer.FrameData frame(long time, long... presentation) {
        Choreographer.FrameData data = ReflectionHelpers.callConstructor(Choreographer.FrameData.class);
        Choreographer.FrameTimeline[] lines = new Choreographer.FrameTimeline[presentation.length];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = ReflectionHelpers.callConstructor(Choreographer.FrameTimeline.class);
            ReflectionHelpers.setField(lines[i], "mExpectedPresentationTimeNanos", presentation[i]);
            ReflectionHelpers.setField(lines[i], "mInCallback", true);
        }
        ReflectionHelpers.setField(data, "mFrameTimeNanos", time);
        ReflectionHelpers.setField(data, "mFrameTimelines", lines);
        ReflectionHelpers.setField(data, "mInCallback", true);
        return data;
    }

    @Test
    public void vsyncSampling() {
        DisplayManager dm = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);
        VsyncDisplayListener v = new VsyncDisplayListener(Choreographer.getInstance(), dm);
        // The interval is the gap between the first two presentation times, 116 - 100 = 16; equal
        // times (100, 100) or a single timeline leave it UNSET.
        v.onVsync(frame(1000, 100, 116));
        assertEquals(1000, v.frameTimeNanos);
        assertEquals(16, v.frameIntervalNanos);
        v.onVsync(frame(2000, 100, 100));
        assertEquals(UNSET, v.frameIntervalNanos);
        v.onVsync(frame(3000, 100));
        assertEquals(UNSET, v.frameIntervalNanos);
        // the re-posted callback samples the real choreographer after 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.frameTimeNanos > 3000);
        // stop resets both values to UNSET, and idling afterwards samples nothing;
        // onDisplayChanged and start each resume sampling within 50 ms.
        v.stop();
        assertEquals(UNSET, v.frameTimeNanos);
        assertEquals(UNSET, v.frameIntervalNanos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(UNSET, v.frameTimeNanos);
        v.onDisplayChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotEquals(UNSET, v.frameTimeNanos);
        v.stop();
        v.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotEquals(UNSET, v.frameTimeNanos);
        v.stop();
    }

    @Test
    public void backgroundLooperHolder() throws Exception {
        ThreadCallback cb = new ThreadCallback() {};
        // start launches a looper thread with the given name, binds the handler to that thread's
        // looper and keeps the callback; quitting the looper ends the thread.
        ThreadHolder h = new ThreadHolder("worker", -2);
        h.start(cb);
        assertTrue(h.thread.isAlive());
        assertEquals("worker", h.thread.getName());
        assertSame(h.thread.getLooper(), h.handler.getLooper());
        assertSame(cb, h.callback);
        h.thread.quit();
    }
}
