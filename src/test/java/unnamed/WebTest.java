/*
 * Robolectric tests for the Dart bridge handlers: BridgeCallHandler for launching URLs and Custom
 * Tabs, MultiCallback operations chosen by an integer tag, reply handling, webview client events,
 * webkit feature checks, Custom Tabs binding, cue buffering, caption data and file chooser
 * results. One FlutterJNI stub, DartExecutor and RefCodec are shared within a test; call()
 * installs a handler on channel "", sends arguments as if from Dart and decodes the reply, while
 * lastSent() decodes the newest outgoing message. Because RefCodec passes object references
 * instead of serializing them, assertions compare sent objects by identity. host ties the
 * executor, codec and instance store together, and track logs samples into out.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.widget.Button;
import android.widget.TextView;
import io.flutter.embedding.engine.FlutterJNI;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    // Passes objects by reference: a message is the index of the object in refs.
    static final class RefCodec implements RequestConfig {
        /**
         * Grows by one with each encode and is never cleared, so every index stays valid for
         * decode within a test.
         */
        final List<Object> refs = new ArrayList<>();

        public Object encode(Object o) {
            refs.add(o);
            // putInt leaves the position at 4, so callers flip the buffer before sending it.
            ByteBuffer b = ByteBuffer.allocateDirect(4);
            b.putInt(refs.size() - 1);
            return b;
        }

        public Object decode(ByteBuffer b) {
            // An absolute read at 0 ignores the buffer's position; a null buffer decodes to null.
            return b == null ? null : refs.get(b.getInt(0));
        }
    }

    final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * Created before the executor and linked to its messenger by the instance initializer, so
     * incoming messages reach handlers.
     */
    final FlutterJNI jni = new FlutterJNI();
    final DartExecutor executor = new DartExecutor(jni, ctx.getAssets(), 1L);
    final RefCodec codec = new RefCodec();
    { jni.setPlatformMessageHandler((PlatformMessenger) executor.messenger); }
    /**
     * Instance store that handlers fill with objects created at Dart's request.
     */
    final PermissionChecker instances = new PermissionChecker();
    final BridgeHost host = new BridgeHost(new ServiceLocator(executor, codec, instances));
    final List<Object> out = new ArrayList<>();
    /**
     * Records sampleData as "data" plus the size and sampleMetadata as "at" plus the time, so
     * tests can check the order of writes.
     */
    final TrackOutput track = new TrackOutput() {
        public void format(ChannelConfig format) {}
        public void sampleData(int size, BitReader data) { out.add("data" + size); }
        public void sampleMetadata(long t, int flags, int size, int offset, ByteArrayKey c) { out.add("at" + t); }
    };

    // Registers h on "" as the missing plugin set-up would, delivers args from Dart, returns the decoded reply.
    List<?> call(BridgeCallback2 h, Object... args) {
        return call(codec, h, args);
    }

    /**
     * Takes an explicit codec for tests that need the webview codec instead of RefCodec.
     */
    List<?> call(RequestConfig codec, BridgeCallback2 h, Object... args) {
        // A new Dispatcher per call replaces whatever handler was on "" before.
        new Dispatcher(executor, "", codec, null).setHandler(h);
        ByteBuffer message = (ByteBuffer) codec.encode(Arrays.asList(args));
        message.flip();
        // The reply id is one more than the number of stored responses, so each call in a test
        // gets a new id.
        jni.handlePlatformMessage("", message, jni.responses.size() + 1, 0);
        // Delivery is posted to the main looper; idling runs the handler and stores its reply.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the newest response, which is this call's as long as the handler replied during
        // the idle.
        Object[] response = (Object[]) jni.responses.get(jni.responses.size() - 1);
        return (List<?>) codec.decode(ByteBuffer.wrap((byte[]) response[1]));
    }

    List<?> lastSent() {
        // Each recorded message is an array of channel, bytes and reply id.
        Object[] sent = (Object[]) jni.messages.get(jni.messages.size() - 1);
        assertEquals("", sent[0]);
        return (List<?>) codec.decode(ByteBuffer.wrap((byte[]) sent[1]));
    }

    /**
     * The decoded reply of a success with no value.
     */
    static final List<Object> NULL = Collections.singletonList(null);

    @Test
    public void canLaunchAsksTheResolver() {
        AppTarget app = new AppTarget(ctx);
        Intent[] seen = new Intent[1];
        String[] name = {"p/.A"};
        // The resolver returns the component name a launch would use and keeps the intent for
        // inspection.
        app.resolver = i -> {
            seen[0] = i;
            return name[0];
        };
        // Operation 0 checks whether a URL can be opened.
        BridgeCallHandler canLaunch = new BridgeCallHandler(app, 0);
        assertEquals(Arrays.asList(true), call(canLaunch, "https://a.b"));
        assertEquals(Uri.parse("https://a.b"), seen[0].getData());
        // The intent carries the URL as data and the empty string as its action.
        assertEquals("", seen[0].getAction());
        name[0] = null;
        // A null name and an empty name both answer false.
        assertEquals(Arrays.asList(false), call(canLaunch, "https://a.b"));
        name[0] = "";
        assertEquals(Arrays.asList(false), call(canLaunch, "https://a.b"));
        app.resolver = i -> {
            throw new IllegalStateException("x");
        };
        List<?> error = call(canLaunch, "https://a.b");
        // A thrown exception becomes a triple: simple class name, toString, and a stack trace that
        // contains the message.
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: x"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).contains("IllegalStateException: x"));
    }

    @Test
    public void launchesStartActivitiesOrAnswerBridgeErrors() {
        AppTarget app = new AppTarget(ctx);
        // Operation 1 takes URL, header map and a flag; it starts an activity whose Bundle extra
        // under "" holds the headers.
        assertEquals(Arrays.asList(true), call(new BridgeCallHandler(app, 1), "https://a.b", Collections.singletonMap("k", "v"), false));
        Intent started = shadowOf(ctx).getNextStartedActivity();
        assertEquals(Uri.parse("https://a.b"), started.getData());
        assertEquals("v", started.getBundleExtra("").getString("k"));
        // Operation 2 takes URL, a flag, options and a reply handler, and also starts an activity
        // for the URL.
        assertEquals(Arrays.asList(true), call(new BridgeCallHandler(app, 2), "https://c.d", true, new ChannelOptions(), new ReplyHandler()));
        assertEquals(Uri.parse("https://c.d"), shadowOf(ctx).getNextStartedActivity().getData());

        AppTarget failing = new AppTarget(ctx) {
            public Object openUrl(String url, java.util.Map headers, boolean b) {
                throw new BridgeException("c", "m", "x");
            }
        };
        // A BridgeException from openUrl comes back as an error list instead of a boolean.
        assertEquals(Arrays.asList("c", "m", null), call(new BridgeCallHandler(failing, 1), "u", Collections.emptyMap(), true));
    }

    @Test
    public void customTabsCheckAndClose() {
        AppTarget app = new AppTarget(ctx);
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        // This activity handles http VIEW intents, which makes it the browser that Custom Tabs
        // support is looked up for.
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(browser, view);
        // another app with the Custom Tabs service: [false]; then the default browser with it too: [true]
        for (String name : new String[] {"com.other", "com.browser"}) {
            ComponentName service = new ComponentName(name, name + ".Tabs");
            shadowOf(ctx.getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(ctx.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
            // Operation 3 answers true only once that browser's own package offers the Custom Tabs
            // service.
            assertEquals(Arrays.asList(name.equals("com.browser")), call(new BridgeCallHandler(app, 3)));
        }
        // With false the lookup prefers the browser that handles http, even though it is not in
        // the given list.
        assertEquals("com.browser", CustomTabsClient.getPackageName(ctx, Arrays.asList("com.other"), false));
        // With true it takes the first listed package that offers the service.
        assertEquals("com.other", CustomTabsClient.getPackageName(ctx, Arrays.asList("com.other"), true));

        // hidden strings: the close broadcast goes out with action ""
        int before = shadowOf(ctx).getBroadcastIntents().size();
        // Operation 4 sends exactly one broadcast and replies with a success without value.
        assertEquals(NULL, call(new BridgeCallHandler(app, 4)));
        List<Intent> sent = shadowOf(ctx).getBroadcastIntents();
        assertEquals(before + 1, sent.size());
        assertEquals("", sent.get(before).getAction());
    }

    @Test
    public void sslErrorHasError() {
        SslError expired = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", "c", "d"), "https://u");
        // Tag 7 asks whether the SslError contains the given type.
        MultiCallback has = new MultiCallback(7, host);
        assertEquals(Arrays.asList(true), call(has, expired, SslErrorType.EXPIRED));
        // An expired error does not carry the date-invalid flag.
        assertEquals(Arrays.asList(false), call(has, expired, SslErrorType.DATE_INVALID));
        SslError untrusted = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), "https://u");
        assertEquals(Arrays.asList(true), call(has, untrusted, SslErrorType.UNTRUSTED));
        // OTHER cannot be checked, so the reply is an IllegalArgumentException error.
        assertEquals("IllegalArgumentException", call(has, expired, SslErrorType.OTHER).get(0));
    }

    // The webview codec writes an SslErrorType as byte 132 and its ordinal, and reads it back.
    @Test
    public void sslErrorTypeCrossesTheWebviewCodec() {
        IntConfig wire = new IntConfig(1);
        // Giving the codec the store lets it write the SslError as instance id 3.
        wire.instances = instances;
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", "c", "d"), "https://u");
        instances.add(3L, error);
        // Tag 26 returns the error's primary type, EXPIRED.
        assertEquals(Arrays.asList(SslErrorType.EXPIRED), call(wire, new ChannelCallbacks(26), error));
        // The reply bytes are pinned exactly, so any change in the wire format shows up here.
        assertArrayEquals(new byte[] {12, 1, (byte) 132, 3, 1, 0, 0, 0}, (byte[]) ((Object[]) jni.responses.get(jni.responses.size() - 1))[1]);
        // After a second error is added, tag 7 reports it, with the SslError decoded from its id.
        error.addError(SslError.SSL_UNTRUSTED);
        assertEquals(Arrays.asList(true), call(wire, new MultiCallback(7, host), error, SslErrorType.UNTRUSTED));
    }

    @Test
    public void dartCreatedObjectsAreRegistered() {
        // Tag 1 registers a named callback under the given id; tag 16 registers a WebStorage and
        // tag 0 a host-bound context.
        assertEquals(NULL, call(new MultiCallback(1, host), 7L, "o"));
        BridgeCallback channel = (BridgeCallback) instances.instances.get(7L);
        assertEquals("o", channel.name);
        assertSame(host, channel.host);
        assertEquals(NULL, call(new MultiCallback(16, host), 8L));
        assertTrue(instances.instances.get(8L) instanceof WebStorage);
        assertEquals(NULL, call(new MultiCallback(0, host), 9L));
        assertSame(host, ((BridgeContext) instances.instances.get(9L)).host);
    }

    @Test
    public void registrationErrorsBecomeErrorTriples() {
        // Store that throws a BridgeException for id 1 and a plain exception for any other id.
        PermissionChecker failing = new PermissionChecker() {
            public void add(long id, Object o) {
                if (id == 1L) throw new BridgeException("c", "m", "d");
                throw new IllegalStateException("full");
            }
        };
        BridgeHost failingHost = new BridgeHost(new ServiceLocator(executor, codec, failing));
        // A BridgeException keeps its code, message and details in the reply.
        assertEquals(Arrays.asList("c", "m", "d"), call(new MultiCallback(16, failingHost), 1L));
        List<?> error = call(new MultiCallback(16, failingHost), 2L);
        // Any other exception is reported by its simple class name and toString.
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: full"), error.subList(0, 2));
    }

    @Test
    public void dartRepliesBecomeResults() {
        List<Outcome> got = new ArrayList<>();
        // Tag 3 turns Dart's replies into Outcomes: a one-element list is a success with Unit, a
        // triple a BridgeException, and null a failure with code "".
        MultiCallback reply = new MultiCallback(3, (PluginReplyCallback) r -> got.add((Outcome) r));
        reply.onResult(NULL);
        reply.onResult(Arrays.asList("c", "m", "d"));
        reply.onResult(null);
        assertFalse(got.get(0).isFailure);
        assertSame(Unit.INSTANCE, got.get(0).value);
        BridgeException error = (BridgeException) got.get(1).error;
        assertEquals(Arrays.asList("c", "m", "d"), Arrays.asList(error.code, error.message, error.details));
        assertTrue(got.get(2).isFailure);
        assertEquals("", ((BridgeException) got.get(2).error).code);
    }

    @Test
    public void webViewClientEventsGoToDart() {
        BridgeContext client = new BridgeContext(host);
        WebView webView = new WebView(ctx);
        // The client is registered so the events can refer to it by id.
        instances.add(1L, client);
        for (int mode = 0; mode < 4; mode++) {
            // Each of modes 0 to 3 sends the client, the webview and the URL.
            new WebViewRunnable(client, webView, "https://p" + mode, mode).run();
            assertEquals(Arrays.asList(client, webView, "https://p" + mode), lastSent());
        }
        new SessionCreator(client, webView, "https://h", true).run();
        assertEquals(Arrays.asList(client, webView, "https://h", true), lastSent());
        // The float arguments arrive as doubles, 1.5 and 2.0.
        new ScreenshotTask(client, webView, 1.5f, 2f).run();
        assertEquals(Arrays.asList(client, webView, 1.5d, 2.0d), lastSent());
        // Dart's reply is decoded and handed to the call's callback
        int replyId = (Integer) ((Object[]) jni.messages.get(jni.messages.size() - 1))[2];
        jni.handlePlatformMessageResponse(replyId, (ByteBuffer) codec.encode(NULL));

        // an object the instance manager does not know sends nothing
        int sent = jni.messages.size();
        BridgeContext unknown = new BridgeContext(host);
        // All three event kinds check the store first and send nothing for an unregistered client.
        new WebViewRunnable(unknown, webView, "u", 2).run();
        new SessionCreator(unknown, webView, "u", false).run();
        new ScreenshotTask(unknown, webView, 1f, 1f).run();
        assertEquals(sent, jni.messages.size());
    }

    @Test
    public void webkitFeatureProviderAndRenderer() {
        WebViewFeature feature = new WebViewFeature();
        // Both checks report true under this test runtime.
        assertTrue(feature.isSdk33OrLater());
        assertTrue(feature.isSupported());
        org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface b =
            new org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface() {};
        // The holder keeps the boundary object it was given.
        assertSame(b, new WebViewProviderHolder(b).boundary);

        RendererTerminator terminator = new RendererTerminator();
        terminator.processRef = new WeakReference<>(new WebViewRenderProcess() {
            public boolean terminate() { return true; }
        });
        // With a live process reference, terminate delegates to the process and returns its
        // result.
        assertTrue(terminator.terminate());
        terminator.processRef = new WeakReference<>(null);
        // A cleared reference gives false while the feature flags are the platform's.
        assertFalse(terminator.terminate());
        // supportFlags is static, so it is saved here and restored in finally for the other tests.
        FeatureSupport platform = WebViewFeatureInternal.supportFlags;
        try {
            WebViewFeatureInternal.supportFlags = new FeatureSupport(99) {
                public boolean isSupportedByWebView() { return true; }
            };
            terminator.boundary = () -> true;
            // When the flags report webview support, terminate uses the boundary instead of the
            // process reference.
            assertTrue(terminator.terminate());
            WebViewFeatureInternal.supportFlags = new FeatureSupport(99);
            // When neither path is available, terminate throws.
            assertThrows(UnsupportedOperationException.class, terminator::terminate);
        } finally {
            WebViewFeatureInternal.supportFlags = platform;
        }
    }

    @Test
    public void boundCustomTabsServiceBecomesSession() {
        List<Object> sessions = new ArrayList<>();
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsSession session) { sessions.add(session); }
            public void onServiceDisconnected(ComponentName name) {}
        };
        connection.setApplicationContext(ctx);
        ComponentName name = new ComponentName("com.browser", "com.browser.Tabs");
        Binder local = new Binder();
        TabsServiceApi api = () -> local;
        // With the interface attached, queryLocalInterface returns api itself, so the session uses
        // it without a proxy.
        local.attachInterface(api, TabsServiceApi.DESCRIPTOR);
        shadowOf(ctx).setComponentNameAndServiceForBindService(name, local);
        // Robolectric hands the bound Binder to the connection when the main looper is idled.
        ctx.bindService(new Intent().setComponent(name), connection, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        ConnectedTabsSession session = (ConnectedTabsSession) sessions.get(0);
        assertSame(api, session.service);
        assertEquals(name, session.componentName);

        Binder remote = new Binder();
        connection.onServiceConnected(name, remote);
        // A Binder with no attached interface is wrapped in a proxy that keeps the remote Binder.
        assertSame(remote, ((TabsServiceProxy) ((ConnectedTabsSession) sessions.get(1)).service).remote);
        connection.setApplicationContext(null);
        // Without an application context the connection refuses a new service.
        assertThrows(IllegalStateException.class, () -> connection.onServiceConnected(name, remote));
    }

    @Test
    public void relationshipResultReachesCallback() {
        List<Object> got = new ArrayList<>();
        CustomTabsCallback callback = new CustomTabsCallback() {
            public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
                got.addAll(Arrays.asList(relation, origin, result, extras));
            }
        };
        Bundle extras = new Bundle();
        // The runnable passes its four values through the wrapper to the callback in the same
        // order.
        new RelationshipResultRunnable(new CallbackWrapper(callback), 2, Uri.parse("https://o"), true, extras).run();
        assertEquals(Arrays.asList(2, Uri.parse("https://o"), true, extras), got);
    }

    @Test
    public void decodedCuesAreBufferedAndWrittenFromSeekTime() {
        EntryBuffer buffer = new EntryBuffer();
        buffer.output = track;
        // Tag 26 around an EntryBuffer buffers each decoded cue event.
        MultiCallback sink = new MultiCallback(26, buffer);
        sink.accept(new CacheEvent(1000L, 500L, Collections.emptyList()));
        CachedRecord record = (CachedRecord) buffer.records.get(0);
        // The record keeps the event's time, and its data is the parcel of the duration with an
        // empty cue list.
        assertEquals(1000L, record.timeUs);
        assertArrayEquals(UriHelper.toParcelBytes(500L, ArrayFactory.EMPTY), record.data);
        // With no seek time set the record is written at once: first the sample bytes, then its
        // time.
        assertEquals(Arrays.asList("data" + record.data.length, "at1000"), out);
        // Events before seekTime are still buffered but not written, so out keeps two entries
        // while records grows to two.
        buffer.seekTime = 5000L;
        sink.accept(new CacheEvent(2000L, 500L, Collections.emptyList()));
        assertEquals(2, buffer.records.size());
        assertEquals(2, out.size());

        List<Object> events = new ArrayList<>();
        CacheEvent event = new CacheEvent(1L, 1L, Collections.emptyList());
        // Tag 3 around a subscriber forwards the event object unchanged.
        new MultiCallback(3, new EventSubscriber() {
            public void onEvent(CacheEvent e) { events.add(e); }
        }).accept(event);
        assertEquals(Arrays.asList(event), events);
    }

    static BitReader reader(int... bytes) {
        // Each int is cast to a byte, keeping its low eight bits.
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        BitReader r = new BitReader();
        r.reset(data, data.length);
        return r;
    }

    @Test
    public void captionSeiFeedsOutputsAndViewTypesMatch() {
        ScopeHolder holder = new ScopeHolder();
        holder.outputs = new TrackOutput[] {track};
        // Both payloads end in the bytes 1, 2, 3, and each tag writes a three-byte sample at the
        // time it was given.
        new MultiCallback(0, holder).consume(7L, reader(0x41, 0xFF, 1, 2, 3));
        new MultiCallback(25, holder).consume(8L,
            reader(4, 13, 181, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x41, 0xFF, 1, 2, 3));
        assertEquals(Arrays.asList("data3", "at7", "data3", "at8"), out);

        // The view matcher accepts instances of the listed classes and their subclasses, so a
        // Button matches TextView and a plain View does not.
        MultiCallback views = new MultiCallback(0, new Class[] {TextView.class});
        assertTrue(views.matchesViewType(new Button(ctx)));
        assertFalse(views.matchesViewType(new View(ctx)));
    }

    @Test
    public void chosenFilesReachTheFileInput() {
        List<Object> got = new ArrayList<>();
        ChromeClientHost owner = new ChromeClientHost();
        owner.registrar = host;
        // A success with paths delivers them to the callback as parsed Uris, in order.
        new FileChooserResultHandler(owner, true, got::add).apply(Result.box_impl(Arrays.asList("/a", "content://b")));
        assertArrayEquals(new Uri[] {Uri.parse("/a"), Uri.parse("content://b")}, (Uri[]) got.get(0));
        // With the flag false the result is not delivered.
        new FileChooserResultHandler(owner, false, got::add).apply(Result.box_impl(Arrays.asList("/c")));
        IllegalStateException error = new IllegalStateException("no");
        // A failure is not delivered either; it is logged with the original throwable.
        new FileChooserResultHandler(owner, true, got::add).apply(Result.box_impl(new Result.Failure(error)));
        assertEquals(1, got.size());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable == error));
    }
}
