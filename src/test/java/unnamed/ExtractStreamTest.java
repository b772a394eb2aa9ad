/*
 * Drives one multipurpose class, StreamHelper, through each role that its constructors and public
 * fields select. The roles are an insertion-ordered map builder, a runner backed by a
 * HandlerThread, a string splitter, one step of a clock-reference seek over 188-byte transport
 * packets, and a nearest-key lookup in a SparseArray. The others are a view content-sensitivity
 * accessor, a request builder with a sequence counter and an image-view attribute loader. Several
 * tests set the shared fields holder, extra and position by hand before calling a role's methods,
 * so what those fields hold depends on the role.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import com.xitu.app.R;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The roles of StreamHelper. */
@RunWith(RobolectricTestRunner.class)
public class ExtractStreamTest {
    /**
     * Equal to Long.MIN_VALUE + 1; the time expected in search results that carry no time.
     */
    static final long UNSET = -9223372036854775807L;

    @Test public void immutableMapBuilder() {
        StreamHelper b = new StreamHelper(2, 0);
        b.put("a", 1);
        b.put("b", 2);
        b.putAll(Collections.singleton(new AbstractMap.SimpleEntry("c", 3)));
        // Three entries went into a builder made with 2, and the holder array must have grown to
        // at least six slots while keys keep their insertion order.
        assertTrue(((Object[]) b.holder).length >= 6);
        RegularMap m = b.buildResult(false);
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList(m.keySet()));
        assertEquals(2, m.get("b"));
        // Null keys and null values are both rejected with NullPointerException.
        try { b.put(null, 1); fail(); } catch (NullPointerException expected) { }
        try { b.put("d", null); fail(); } catch (NullPointerException expected) { }
        // A repeated key: a build with false keeps the last value, 9, while a build with true
        // rejects the same duplicate with IllegalArgumentException.
        b.put("a", 9);
        assertEquals(9, b.buildResult(false).get("a"));
        try { b.buildResult(true); fail(); } catch (IllegalArgumentException expected) { }
    }

    @Test public void handlerThreadRunner() {
        StreamHelper runner = new StreamHelper(0, 8);
        // start creates the HandlerThread and stores it in holder, which is read back on the next
        // line.
        runner.start();
        HandlerThread thread = (HandlerThread) runner.holder;
        Thread[] ranOn = new Thread[1];
        runner.post(new QueuedTask(() -> ranOn[0] = Thread.currentThread()));
        // Robolectric does not run a background looper's queue by itself; idling it runs the
        // posted task now so the thread it ran on can be checked.
        shadowOf(thread.getLooper()).idle();
        assertSame(thread, ranOn[0]);
        // stop clears both holder and extra.
        runner.stop();
        assertNull(runner.holder);
        assertNull(runner.extra);
    }

    @Test public void splitter() {
        // The separator is the two-character string ", "; consecutive separators yield an empty
        // piece rather than being collapsed, and the returned list cannot be modified.
        List pieces = new StreamHelper(new HeaderBuilder(", ")).split("a, b, , c");
        assertEquals(Arrays.asList("a", "b", "", "c"), pieces);
        try { pieces.add("d"); fail(); } catch (UnsupportedOperationException expected) { }
        // Input without the separator comes back as a single piece.
        assertEquals(Arrays.asList("abc"), new StreamHelper(new HeaderBuilder(",")).split("abc"));
    }

    /** 188-byte packets; a non-negative pcr puts that 90 kHz clock reference on PID 0x100. */
    static byte[] packets(long... pcrs) {
        byte[] d = new byte[188 * pcrs.length];
        for (int i = 0; i < pcrs.length; i++) {
            int o = 188 * i;
            // Byte 0 is the sync byte; bytes 1 and 2 carry the payload-start bit and a 13-bit PID
            // of 0x100; byte 3 value 0x20 marks a packet with only an adaptation field and no
            // payload.
            d[o] = 0x47;
            d[o + 1] = 0x41;
            d[o + 3] = 0x20;
            if (pcrs[i] < 0) {
                // A negative entry moves the packet to PID 0x200 and leaves its adaptation field
                // length at zero, so it carries no clock reference.
                d[o + 1] = 0x42;
                continue;
            }
            long b = pcrs[i];
            // Adaptation field length 7, then the flags byte with only the PCR flag set.
            d[o + 4] = 7;
            d[o + 5] = 0x10;
            // The 33-bit base is spread over five bytes, high bits first, with its lowest bit in
            // the top of byte 10 and the 9-bit extension left zero; for 90000, bytes 6 to 10 are
            // 0, 0, 0xAF, 0xC8 and 0.
            d[o + 6] = (byte) (b >> 25);
            d[o + 7] = (byte) (b >> 17);
            d[o + 8] = (byte) (b >> 9);
            d[o + 9] = (byte) (b >> 1);
            d[o + 10] = (byte) ((b & 1) << 7);
        }
        return d;
    }

    /**
     * Fakes an input positioned at byte 1000 whose length ends right after data, so result offsets
     * are absolute: 1000 plus a packet's start. Every peek copies from the start of data, whatever
     * the position.
     */
    static SearchResult search(StreamHelper seeker, byte[] data, long targetUs) throws IOException {
        return seeker.seekTo(new PeekableInput() {
            public long getPosition() { return 1000; }
            public long getLength() { return 1000 + data.length; }
            public void peekFully(byte[] t, int off, int len) { System.arraycopy(data, 0, t, off, len); }
        }, targetUs);
    }

    static void assertResult(int type, long time, long offset, SearchResult r) {
        assertEquals(type, r.type);
        assertEquals(time, r.time);
        assertEquals(offset, r.offset);
    }

    @Test public void tsPcrSearchStep() throws IOException {
        StreamHelper seeker = new StreamHelper();
        // extra is the packet buffer, holder is the converter that turns 90 kHz values into the
        // microsecond times checked below, and position is the PID searched for.
        seeker.extra = new BitReader();
        seeker.holder = new TimestampConverter(0);
        seeker.position = 0x100;
        // clock references of 1 s, none, 2 s and 3 s
        byte[] data = packets(90000, -1, 180000, 270000);
        // Target 0.5 s lies before the first reference (90000 / 90000 Hz = 1 s), so the result is
        // type -1 with that time and the first packet's offset, 1000.
        assertResult(-1, 1000000, 1000, search(seeker, data, 500000));
        // Targets of 2.05 s and 2.5 s both fall between the 2 s and 3 s references; the result is
        // type 0 with no time and the start of the 2 s packet, the third one at 2 × 188 = 376.
        assertResult(0, UNSET, 1000 + 376, search(seeker, data, 2050000));
        assertResult(0, UNSET, 1000 + 376, search(seeker, data, 2500000));
        // Past every reference: type -2, the last time 3 s, and offset 752, the end of the four
        // packets.
        assertResult(-2, 3000000, 1000 + 752, search(seeker, data, 10000000));
        seeker.position = 0x200;
        // The only PID 0x200 packet has no clock reference, so nothing is found.
        assertSame(SearchResult.NOT_FOUND, search(seeker, data, 500000));
        seeker.writeEmptyPacket();
        // writeEmptyPacket leaves the buffer with no bytes left.
        assertEquals(0, ((BitReader) seeker.extra).bytesLeft());
    }

    @Test public void spanLookup() {
        SparseArray spans = new SparseArray();
        spans.put(0, "a");
        spans.put(10, "b");
        spans.put(20, "c");
        StreamHelper lookup = new StreamHelper();
        lookup.holder = spans;
        lookup.position = -1;
        // valueAtPosition returns the value of the greatest key not above the position: 15 gives
        // key 10, 25 gives key 20, and going back to 5 gives key 0, so lookups also work backward.
        assertEquals("b", lookup.valueAtPosition(15));
        assertEquals("c", lookup.valueAtPosition(25));
        assertEquals("a", lookup.valueAtPosition(5));
    }

    @Test public void contentSensitivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] invalidated = new int[1];
        View view = new View(activity) {
            @Override public void invalidate() { invalidated[0]++; super.invalidate(); }
        };
        view.setId(42);
        activity.setContentView(view);
        StreamHelper plugin = new StreamHelper();
        plugin.holder = activity;
        // holder is the activity and position the id of the view whose content sensitivity is read
        // and written.
        plugin.position = 42;
        assertEquals(View.CONTENT_SENSITIVITY_AUTO, plugin.getContentSensitivity());
        int before = invalidated[0];
        // Changing the value invalidates the view once; setting the same value again invalidates
        // nothing.
        plugin.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, plugin.getContentSensitivity());
        assertEquals(before + 1, invalidated[0]);
        plugin.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
        assertEquals(before + 1, invalidated[0]);
        // An id with no matching view makes the getter throw IllegalArgumentException.
        plugin.position = 43;
        try { plugin.getContentSensitivity(); fail(); } catch (IllegalArgumentException expected) { }
    }

    @Test public void rtspRequest() {
        SessionClient client = new SessionClient();
        client.userAgent = "UA";
        StreamHelper sender = new StreamHelper();
        sender.extra = client;
        // position is the next sequence number: it appears as "5" in the request and is then
        // raised to 6.
        sender.position = 5;
        Uri uri = Uri.parse("rtsp://localhost/a");
        Request r = sender.createRequest(2, "sid", Collections.singletonMap("k", "v"), uri);
        assertSame(uri, r.uri);
        assertEquals(2, r.method);
        assertEquals("", r.body);
        assertEquals("v", r.headers.get("k"));
        // the sequence, user agent and session header names are hidden (all "")
        assertEquals(Arrays.asList("5", "UA", "sid"), r.headers.values.get(""));
        assertEquals(6, sender.position);
        // an authenticator that fails is reported to the client; the request is still made
        client.authenticator = new SignatureBuilder(3, "realm", "nonce", "");
        client.credentials = new UserCredentials("u", "p");
        assertEquals("v", sender.createRequest(2, null, Collections.singletonMap("k", "v"), uri).headers.get("k"));
        assertTrue(client.error.getCause() instanceof CodedIOException);
    }

    @Test public void imageViewAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@android:drawable/ic_delete")
                .addAttribute(R.attr.tint, "#ff00ff00")
                .addAttribute(R.attr.tintMode, "multiply").build();
        StreamHelper helper = new StreamHelper(view);
        // loadAttributes reads srcCompat, tint and tintMode from the attribute set and applies
        // them to the wrapped ImageView.
        helper.loadAttributes(attrs, 0);
        assertNotNull(view.getDrawable());
        assertEquals(0xff00ff00, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getImageTintMode());
        TintInfo tint = new TintInfo();
        tint.tintList = ColorStateList.valueOf(0xffff0000);
        tint.hasTintList = true;
        // extra holds the tint state; with hasTintList set, refreshTint applies the red tint to
        // the drawable as a color filter.
        helper.extra = tint;
        helper.refreshTint();
        assertNotNull(view.getDrawable().getColorFilter());
    }
}
