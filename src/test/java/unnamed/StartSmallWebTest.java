/*
 * Robolectric tests of ChannelCallbacks, whose int kind selects its behaviour. call() builds an
 * executor on the shared fake JNI and registers a ChannelCallbacks of one kind on the empty-named
 * channel through a Dispatcher. It then delivers an encoded argument list as if from Dart, idles
 * the main looper, and decodes the last recorded response. The tests cover completing webview
 * requests, error triples, SSL error mapping, reply decoding, extractors, and small function
 * objects.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import io.flutter.embedding.engine.FlutterJNI;
import java.nio.ByteBuffer;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class StartSmallWebTest {
    /**
     * Shared by every call in a test; each call registers a new executor on it.
     */
    final FlutterJNI jni = new FlutterJNI();
    // WebTest's codec passes objects by reference.
    final WebTest.RefCodec codec = new WebTest.RefCodec();

    // Registers ChannelCallbacks(kind) on "" as the missing webview set-up would, delivers args from Dart, returns the reply.
    List<?> call(int kind, Object... args) {
        DartExecutor executor = new DartExecutor(jni, RuntimeEnvironment.getApplication().getAssets(), 1L);
        jni.setPlatformMessageHandler((PlatformMessenger) executor.messenger);
        new Dispatcher(executor, "", codec, null).setHandler(new ChannelCallbacks(kind));
        ByteBuffer message = (ByteBuffer) codec.encode(Arrays.asList(args));
        // Rewinds so the handler reads the encoded list from its start.
        message.position(0);
        // One more than the responses so far, so each call gets a distinct id and its response can
        // be matched below.
        int replyId = jni.responses.size() + 1;
        jni.handlePlatformMessage("", message, replyId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The last recorded response must carry this call's id; its bytes decode back to the reply
        // list.
        Object[] response = (Object[]) jni.responses.get(jni.responses.size() - 1);
        assertEquals(replyId, response[0]);
        return (List<?>) codec.decode(ByteBuffer.wrap((byte[]) response[1]));
    }

    /**
     * Its encoding returns the given bytes, or throws CertificateEncodingException when they are
     * null.
     */
    static Certificate cert(byte[] bytes) {
        return new Certificate("X.509") {
            public byte[] getEncoded() throws CertificateEncodingException {
                if (bytes == null) throw new CertificateEncodingException("bad");
                return bytes;
            }
            public void verify(PublicKey key) {}
            public void verify(PublicKey key, String sigProvider) {}
            public String toString() { return "cert"; }
            public PublicKey getPublicKey() { return null; }
        };
    }

    /**
     * Records what grant receives and whether deny was called.
     */
    static class Request extends PermissionRequest {
        String[] granted;
        boolean denied;
        public Uri getOrigin() { return null; }
        public String[] getResources() { return new String[0]; }
        public void grant(String[] resources) { granted = resources; }
        public void deny() { denied = true; }
    }

    @Test
    public void dartCompletesPendingWebViewRequests() {
        List<Integer> got = new ArrayList<>();
        // Kind 18 sends this message to its main-looper handler; idling delivers it, recording 3.
        Message msg = Message.obtain(new Handler(Looper.getMainLooper(), m -> got.add(m.what)), 3);
        assertEquals(Collections.singletonList(null), call(18, msg));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(3), got);

        int[] hidden = {0};
        // Kind 20 invokes the custom-view callback once.
        assertEquals(Collections.singletonList(null), call(20, (WebChromeClient.CustomViewCallback) () -> hidden[0]++));
        assertEquals(1, hidden[0]);

        Object[] geo = new Object[3];
        android.webkit.GeolocationPermissions.Callback cb = (o, allow, retain) -> {
            geo[0] = o;
            geo[1] = allow;
            geo[2] = retain;
        };
        // Kind 22 passes the origin and the two flags to the geolocation callback in that order.
        assertEquals(Collections.singletonList(null), call(22, cb, "https://o", true, false));
        assertArrayEquals(new Object[] {"https://o", true, false}, geo);

        Request request = new Request();
        // Kind 24 grants the listed resources as an array; kind 25 denies.
        call(24, request, Arrays.asList("a", "b"));
        assertArrayEquals(new String[] {"a", "b"}, request.granted);
        call(25, request);
        assertTrue(request.denied);
    }

    @Test
    public void handlerErrorsBecomeErrorTriples() {
        WebChromeClient.CustomViewCallback failing = () -> {
            throw new BridgeException("c", "m", "d");
        };
        // A BridgeException thrown in the handler is replied as its code, message and details.
        assertEquals(Arrays.asList("c", "m", "d"), call(20, failing));

        // Kind 19 replies with the encoded bytes. An encoding failure is wrapped in a
        // RuntimeException and replied as its simple class name, its text, and a detail text
        // starting with the cause.
        assertArrayEquals(new byte[] {4, 2}, (byte[]) call(19, cert(new byte[] {4, 2})).get(0));
        List<?> error = call(19, cert(null));
        assertEquals(3, error.size());
        assertEquals("RuntimeException", error.get(0));
        assertTrue(((String) error.get(1)).startsWith("java.lang.RuntimeException"));
        assertTrue(((String) error.get(2)).startsWith("java.security.cert.CertificateEncodingException: bad"));
    }

    @Test
    public void sslErrorTypeCancelAndProceed() {
        SslCertificate certificate = new SslCertificate("a", "b", "c", "d");
        // Each pair is an SslError primary code and the expected SslErrorType ordinal; code 6
        // falls outside and maps to OTHER.
        int[][] map = {{0, 4}, {1, 1}, {2, 2}, {3, 5}, {4, 0}, {5, 3}};
        for (int[] m : map) {
            List<?> reply = call(26, new SslError(m[0], certificate, "https://u"));
            assertEquals(SslErrorType.values()[m[1]], reply.get(0));
        }
        assertEquals(SslErrorType.OTHER, call(26, new SslError(6, certificate, "https://u")).get(0));

        // Kind 27 cancels the handler without proceeding; kind 28 proceeds.
        SslErrorHandler cancel = Shadow.newInstanceOf(SslErrorHandler.class);
        assertEquals(Collections.singletonList(null), call(27, cancel));
        assertTrue(shadowOf(cancel).wasCancelCalled());
        assertFalse(shadowOf(cancel).wasProceedCalled());
        SslErrorHandler proceed = Shadow.newInstanceOf(SslErrorHandler.class);
        call(28, proceed);
        assertTrue(shadowOf(proceed).wasProceedCalled());
    }

    @Test
    public void replyDecoderAcceptsEveryReplyShape() {
        // Kinds 21, 23 and 0 decode replies the same way, and each decoded Outcome goes to the
        // Mapper.
        for (int kind : new int[] {21, 23, 0}) {
            List<Outcome> got = new ArrayList<>();
            ChannelCallbacks cb = new ChannelCallbacks(kind, (Mapper) r -> got.add((Outcome) r));
            cb.onResult(Collections.emptyList());
            cb.onResult(Collections.singletonList(null));
            cb.onResult(Arrays.asList("c", "m", "d"));
            cb.onResult(null);
            // Each reply completes the waiting call: two successes, the error triple, then the malformed reply.
            assertEquals(4, got.size());
            assertFalse(got.get(0).isFailure || got.get(1).isFailure);
            assertEquals("m", got.get(2).error.getMessage());
            assertTrue(got.get(3).error instanceof BridgeException);
            // A code that is null fails the non-null check of the error triple.
            assertThrows(NullPointerException.class, () -> cb.onResult(Arrays.asList(null, "m", "d")));
        }
    }

    @Test
    public void extractorsRankingAndInsets() {
        // Kind 16 gives one ConfiguredExtractor using the default factory with flags 16; kind 3
        // gives one PlainExtractor.
        Extractor[] sixteen = new ChannelCallbacks(16).getExtractorsForRequest(Uri.parse("https://v"), null);
        assertEquals(1, sixteen.length);
        ConfiguredExtractor configured = (ConfiguredExtractor) sixteen[0];
        assertSame(Factory.DEFAULT, configured.factory);
        assertEquals(16, configured.flags);
        Extractor[] other = new ChannelCallbacks(3).getExtractors();
        assertEquals(1, other.length);
        assertTrue(other[0] instanceof PlainExtractor);

        // Both hidden prefixes are "", so every decoder ranks 1.
        assertEquals(1, new ChannelCallbacks(0).priority(new NamedEntry("c2.android.raw.decoder")));

        InsetsValue insets = new InsetsValue();
        // applyWindowInsets returns the given insets unchanged.
        assertSame(insets, new ChannelCallbacks(0).applyWindowInsets(new View(RuntimeEnvironment.getApplication()), insets));
    }

    @Test
    public void smallFunctionObjectsAndShutdown() {
        Value a = new Value(1, 2);
        Value b = new Value(3, 4);
        // Kind 0 joins the text of the pair's two values.
        assertEquals(a + "" + b, new ChannelCallbacks(0).apply(new ValuePair(a, b)));
        CacheEvent event = new CacheEvent(0, 0, Collections.emptyList());
        event.key = "k";
        event.value = "v";
        // Kinds 10 and 11 read the event's key and value; kinds 1 and 5 return their argument
        // itself.
        assertEquals("k", new ChannelCallbacks(10).apply(event));
        assertEquals("v", new ChannelCallbacks(11).apply(event));
        ResultValue plain = new ResultValue() {};
        assertSame(plain, new ChannelCallbacks(1).apply(plain));
        assertSame(plain, new ChannelCallbacks(5).apply(plain));

        int[] prepared = {0};
        StatefulNode node = new StatefulNode() {
            public void prepare() { prepared[0]++; }
        };
        node.state = new StatefulNode.State();
        node.state.entries = new ArrayList<>(Arrays.asList("x", "y"));
        // Kind 2 calls prepare once and returns a copy of the state's entries rather than the list
        // itself; kind 12 reads the entries through the source's state.
        List<?> copy = (List<?>) new ChannelCallbacks(2).apply(node);
        assertEquals(1, prepared[0]);
        assertEquals(Arrays.asList("x", "y"), copy);
        assertNotSame(node.state.entries, copy);
        StateSource source = () -> node.state;
        assertEquals(Arrays.asList("x", "y"), new ChannelCallbacks(12).apply(source));

        ExecutorService service = Executors.newSingleThreadExecutor();
        // accept shuts the given executor service down.
        new ChannelCallbacks(0).accept(service);
        assertTrue(service.isShutdown());
    }

    @Test
    public void throwHelpers() {
        // The message is the argument, or the parts concatenated, as "p", 1, "x", 2 giving "p1x2";
        // the state helper puts the number before the message.
        assertEquals("m", assertThrows(IllegalArgumentException.class, () -> ChannelCallbacks.throwIllegalArgument("m")).getMessage());
        assertThrows(ClassCastException.class, ChannelCallbacks::throwClassCast);
        assertEquals("p1x2", assertThrows(IndexOutOfBoundsException.class, () -> ChannelCallbacks.throwIndexOutOfBounds("p", 1, "x", 2)).getMessage());
        assertEquals("m7", assertThrows(IllegalStateException.class, () -> ChannelCallbacks.throwIllegalState(7, "m")).getMessage());
    }
}
