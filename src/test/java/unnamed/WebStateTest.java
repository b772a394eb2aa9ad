/*
 * Robolectric tests for ServiceState, whose behaviour is chosen by an integer tag passed together
 * with the object it wraps; each test builds instances with a tag and a target and checks the
 * effect on that target. Tests that go through Dart build a FlutterJNI stub, a DartExecutor and a
 * Dispatcher on channel "", push an encoded message and decode the reply stored in jni.responses
 * after idling the main looper. The last two tests start MainActivity and inspect its webApi
 * object and the channels bound for it. Results land in got, which is new for each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebStorage;
import com.xitu.app.MainActivity;
import io.flutter.embedding.engine.FlutterJNI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// ServiceState's roles: Dart replies and a handler of the webview plugin, player events, FLAC seek, IME content.
@RunWith(RobolectricTestRunner.class)
public class WebStateTest {
    final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * Collects whatever the callbacks receive, in call order, so tests can assert on indices.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void dartCreatedObjectIsRegistered() {
        FlutterJNI jni = new FlutterJNI();
        DartExecutor executor = new DartExecutor(jni, ctx.getAssets(), 1L);
        // Incoming platform messages from the JNI stub are routed to the executor's messenger.
        jni.setPlatformMessageHandler((PlatformMessenger) executor.messenger);
        IntConfig codec = new IntConfig(1);
        PermissionChecker instances = new PermissionChecker();
        // The host reaches the messenger, codec and instance store through the locator.
        BridgeHost host = new BridgeHost(new ServiceLocator(executor, codec, instances));
        // Tag 0 with a host makes the handler register a new host-bound object under the id Dart
        // sends.
        new Dispatcher(executor, "", codec, null).setHandler(new ServiceState(0, host));
        ByteBuffer message = (ByteBuffer) codec.encode(Arrays.asList(5L));
        // flip sets the limit to the written length and rewinds, so the message is read from its
        // first byte.
        message.flip();
        jni.handlePlatformMessage("", message, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Each recorded response is an array whose second element holds the reply bytes.
        byte[] reply = (byte[]) ((Object[]) jni.responses.get(0))[1];
        // A list holding one null is a success with no value.
        assertEquals(Collections.singletonList(null), codec.decode(ByteBuffer.wrap(reply)));
        // The object stored under Dart's id 5 is bound to the same host.
        assertSame(host, ((BridgeContext) instances.instances.get(5L)).host);
    }

    @Test
    public void dartRepliesBecomeResults() {
        // Tag 0 around a ReplyCallback turns Dart's reply list into an Outcome.
        ServiceState pending = new ServiceState(0, (ReplyCallback) r -> got.add(r));
        // A one-element list is a success and becomes Unit; a three-element list becomes a
        // BridgeException carrying code, message and details.
        pending.onResult(Collections.singletonList(null));
        pending.onResult(Arrays.asList("c", "m", "d"));
        ServiceState received = new ServiceState(24, (ResultReceiver) r -> got.add(r));
        // Tag 24 maps a one-element list to success too, but a null reply becomes an error whose
        // code is the empty string.
        received.onResult(Collections.singletonList(null));
        received.onResult(null);
        assertSame(Unit.INSTANCE, ((Outcome) got.get(0)).value);
        BridgeException error = (BridgeException) ((Outcome) got.get(1)).error;
        assertEquals(Arrays.asList("c", "m", "d"), Arrays.asList(error.code, error.message, error.details));
        assertSame(Unit.INSTANCE, ((Outcome) got.get(2)).value);
        assertEquals("", ((BridgeException) ((Outcome) got.get(3)).error).code);
    }

    @Test
    public void keyEventReplyTellsHandled() throws Exception {
        // Tag 18 reads a JSON reply and passes a boolean to the inner tag-0 state, which hands it
        // to the listener.
        ServiceState reply = new ServiceState(18, new ServiceState(0, (BoolListener) got::add));
        reply.onResult(new JSONObject().put("", true));
        // Only the key "" counts: a null reply and a reply keyed "handled" both report false.
        reply.onResult(null);
        reply.onResult(new JSONObject().put("handled", true));
        assertEquals(Arrays.asList(true, false, false), got);
    }

    @Test
    public void playerEventsRecordedAndForwarded() {
        PlaybackSession session = new PlaybackSession();
        // A no-op handler whose identity is checked after tag 3 stores it in the session.
        Config config = (message, reply) -> {};
        new ServiceState(3, config).accept(session);
        // Tag 4 adds the two Delta values to running totals: 10 + 1 = 11 and 3 + 1 = 4.
        new ServiceState(4, new Delta(10, 3)).accept(session);
        new ServiceState(4, new Delta(1, 1)).accept(session);
        // The five-argument form with a FetchTask records the task's data type on the session.
        new ServiceState(null, null, new FetchTask(7), null, false).accept(session);
        assertSame(config, session.config);
        assertEquals(11L, session.totalPrimary);
        assertEquals(4L, session.totalSecondary);
        assertEquals(7, session.lastDataType);

        PlayerListener listener = new PlayerListener() {
            public void onPlayerErrorChange(Event e) { got.add(e); }
            public void onCuesChanged(Filter f) { got.add(f); }
            public void onAudioAttributesChanged(Setting s) { got.add(s); }
            public void onMediaMetadataChanged(Notice n) { got.add(n); }
            public void onCuesList(List cues) { got.add(cues); }
        };
        Event event = new Event();
        Holder holder = new Holder();
        holder.parent = new Holder();
        holder.parent.currentEvent = new Event();
        Filter filter = new Filter();
        Setting setting = new Setting();
        Notice notice = new Notice();
        List<Object> cues = new ArrayList<>();
        Object[] targets = {event, filter, setting, holder, notice, cues};
        int[] tags = {7, 8, 9, 10, 11, 12};
        for (int i = 0; i < tags.length; i++) {
            // The three-argument form forwards the target, or a value taken from it, to the
            // listener for each tag from 7 to 12.
            new ServiceState(null, targets[i], tags[i]).accept(listener);
        }
        // Tag 10 forwards the event held by the holder's parent, not the holder itself.
        assertEquals(Arrays.asList(event, filter, setting, holder.parent.currentEvent, notice, cues), got);
    }

    @Test
    public void flacSeek() {
        StreamInfo info = new StreamInfo();
        info.rate = 44100;
        info.frameCount = 1000;
        ServiceState seek = new ServiceState(0, info);
        // 10_000 maps to 441, which is 10_000 × 44100 / 1_000_000.
        assertEquals(441L, seek.clampFrame(10_000L));
        // A value past the end of the stream is held at frameCount - 1 = 999.
        assertEquals(999L, seek.clampFrame(10_000_000L));
        // Negative input is held at 0.
        assertEquals(0L, seek.clampFrame(-5L));
    }

    @Test
    public void imeContentGoesToTheView() {
        Context2 view = new Context2(ctx);
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            got.add(payload);
            return null;
        });
        Uri content = Uri.parse("content://a/1");
        Uri link = Uri.parse("https://l");
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("d", new String[] {"image/png"}), link);
        boolean[] fail = {false};
        ContentPayload payload = new ContentPayload();
        // The payload's source logs each permission request and throws once fail is set.
        payload.impl = new ClipSource(info) {
            public void requestPermission() {
                got.add("permission");
                if (fail[0]) throw new SecurityException();
            }
        };
        ServiceState state = new ServiceState(0, view);
        // With flags 0 the content goes to the view without a permission request; the listener
        // receives a ContentInfo built from the clip and link URIs.
        assertTrue(state.onReceiveContent(payload, 0, null));
        ContentInfo received = (ContentInfo) got.get(0);
        assertEquals(2, received.getSource());
        assertEquals(content, received.getClip().getItemAt(0).getUri());
        assertEquals(link, received.getLinkUri());

        // Flag 1 first requests permission, and the extras then carry the original
        // InputContentInfo under the key "".
        assertTrue(state.onReceiveContent(payload, 1, null));
        assertEquals("permission", got.get(1));
        assertSame(info, ((ContentInfo) got.get(2)).getExtras().getParcelable(""));
        fail[0] = true;
        // A SecurityException from the permission request makes onReceiveContent return false.
        assertFalse(state.onReceiveContent(payload, 1, null));
    }

    // MainActivity creates the webview api object and puts it on its channels (MediaUtils.bindCallbacks).
    @Test
    public void appWebApiRegistersDartCreatedObjects() {
        // setup() runs the activity through its creation so that webApi and executor exist.
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The registrar's manager is the instance store that Dart-created objects go into.
        PermissionChecker known = (PermissionChecker) app.webApi.registrar.manager;
        assertSame(app.executor, app.webApi.locator.messenger);
        // Operation 0 returns null and registers a host-bound context under id 3; operation 1
        // registers a named callback and operation 2 a WebStorage.
        assertNull(app.webApi.call(0, Arrays.asList(3L)));
        app.webApi.call(1, Arrays.asList(4L, "ch"));
        app.webApi.call(2, Arrays.asList(5L));
        assertSame(app.webApi, ((BridgeContext) known.instances.get(3L)).host);
        assertEquals("ch", ((BridgeCallback) known.instances.get(4L)).name);
        assertTrue(known.instances.get(5L) instanceof WebStorage);
    }

    // The channels bindCallbacks makes for MainActivity's webview api pass objects as instance ids.
    @Test
    public void appWebApiChannelsUseTheInstanceCodec() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Config> channels = new ArrayList<>();
        // A stub client records each handler that bindCallbacks installs, in order.
        MediaUtils.bindCallbacks(new HttpClient() {
            public void setHandler(String channel, Config handler) { channels.add(handler); }
            public void setHandlerWithCallback(String channel, Config handler, UriHelper q) {}
            public UriHelper makeTaskQueue(ConstantsHolder options) { return null; }
            public void send(String channel, ByteBuffer message) {}
            public void sendWithReply(String channel, ByteBuffer message, ReplyCallback callback) {}
        }, app.webApi);
        // The second handler is a module registry whose first Dispatcher carries the codec as its
        // tertiary field.
        RequestConfig codec = (RequestConfig) ((Dispatcher) ((ModuleRegistry) channels.get(1)).first).tertiary;
        PermissionChecker known = (PermissionChecker) app.webApi.registrar.manager;
        app.webApi.call(0, Arrays.asList(3L));
        // A registered object and a new unknown object both encode with the leading byte 128 and
        // decode to the same instance.
        for (Object o : new Object[] {known.instances.get(3L), new Object()}) {
            ByteBuffer sent = (ByteBuffer) codec.encode(o);
            sent.flip();
            assertEquals(128, sent.get(0) & 0xff);
            assertSame(o, codec.decode(sent));
        }
        // Encoding the unknown object added it to the store, making two entries.
        assertEquals(2, known.instances.size());
    }
}
