/*
 * Robolectric checks on the emulated SDK 35 for generated resources, key equality, an in-memory
 * data source, WebView link handling, inset computation, coded exceptions, a packed-field decoder,
 * probes and the ImageDecoder allocator hook. Each test builds its own inputs and compares the
 * outcome with framework results or hand-worked values.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import com.xitu.app.R;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.Map;
import android.graphics.ImageDecoder;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesResolveThroughTheGeneratedR() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Pins the emulated SDK level, which the inset and ImageDecoder tests below need.
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("Not set", ctx.getString(R.string.not_set));
        assertTrue(ctx.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs));
        float density = ctx.getResources().getDisplayMetrics().density;
        // The dimension is 720dp scaled by the display density and rounded, so at density 1.0 it
        // is 720 px.
        assertEquals(Math.round(720 * density), ctx.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width));
        int[] ids = {R.id.action_bar, R.id.action_bar_container, R.id.action_context_bar, R.id.decor_content_parent,
                R.attr.actionBarStyle, R.attr.actionBarWidgetTheme, R.attr.actionOverflowMenuStyle};
        // A distinct count equal to the length means no two ids collide.
        assertEquals(ids.length, java.util.Arrays.stream(ids).distinct().count());
        // Generated app resources carry package id 0x7f in their top byte; for example 0x7f0a0001
        // >>> 24 is 0x7f.
        for (int id : ids) assertEquals(0x7f, id >>> 24);
    }

    @Test
    public void byteArrayKeyComparesAllFieldsAndWholeArrays() {
        // The arrays are distinct but have equal contents, so equality and hashing must compare
        // array contents, not references.
        ByteArrayKey key = new ByteArrayKey(1, 2, 3, new byte[] {9, 9});
        ByteArrayKey same = new ByteArrayKey(1, 2, 3, new byte[] {9, 9});
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // Changing one int field or a single byte must break equality; the last case differs only
        // in the second byte.
        assertNotEquals(key, new ByteArrayKey(1, 2, 4, new byte[] {9, 9}));
        assertNotEquals(key, new ByteArrayKey(1, 2, 3, new byte[] {9, 8}));
        assertNotEquals(new ByteArrayKey(0, 0, 1, new byte[] {5, 1}), new ByteArrayKey(0, 0, 1, new byte[] {5, 2}));
    }

    @Test
    public void memoryDataSourceServesSlicesAndEnd() {
        byte[] data = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        ByteArrayMediaDataSource src = new ByteArrayMediaDataSource(data);
        byte[] buf = new byte[8];
        assertEquals(10, src.getSize());
        // Asks for 5 bytes from offset 8 of a 10-byte source and gets just the 2 that remain.
        assertEquals(2, src.readAt(8, buf, 0, 5));
        assertArrayEquals(new byte[] {8, 9}, java.util.Arrays.copyOf(buf, 2));
        // Writes into buf from index 3 and leaves the earlier bytes as they were.
        assertEquals(4, src.readAt(0, buf, 3, 4));
        assertArrayEquals(new byte[] {0, 1, 2, 3}, java.util.Arrays.copyOfRange(buf, 3, 7));
        // A position equal to the size (10) signals the end with -1.
        assertEquals(-1, src.readAt(10, buf, 0, 1));
    }

    @Test
    public void smallHelpers() {
        MutableInt n = new MutableInt();
        n.value = 42;
        assertEquals("42", n.toString());
        ReadOnlyIterator it = new ReadOnlyIterator() {
            public boolean hasNext() { return false; }
            public Object next() { return null; }
        };
        // The anonymous iterator defines only hasNext and next, so remove comes from
        // ReadOnlyIterator and must throw.
        assertThrows(UnsupportedOperationException.class, it::remove);
        int[] map = RoundingModeMap.CASE_BY_ORDINAL;
        RoundingMode[] order = {RoundingMode.UNNECESSARY, RoundingMode.DOWN, RoundingMode.FLOOR, RoundingMode.UP,
                RoundingMode.CEILING, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN};
        // CASE_BY_ORDINAL maps each RoundingMode ordinal to a 1-based case number in the listed
        // order, e.g. UNNECESSARY to 1 and HALF_EVEN to 8.
        for (int i = 0; i < order.length; i++) assertEquals(i + 1, map[order[i].ordinal()]);
        assertNotNull(WebDecoderUtils.newTracingConfigBuilder().build());
    }

    @Test
    public void linkNavigationStaysInTheSameWebView() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        UrlLoadingWebViewClient client = new UrlLoadingWebViewClient();
        view.setWebViewClient(client);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://a.test/b"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // true means the client handled the URL itself, and the shadow shows it loaded that URL
        // into the same view.
        assertTrue(client.shouldOverrideUrlLoading(view, request));
        assertEquals("https://a.test/b", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void rootViewInsetsMatchTheFramework() {
        View view = new View(RuntimeEnvironment.getApplication());
        Rect insets = new Rect(10, 20, 30, 40), frame = new Rect();
        // computeInsets fills insets and frame in place; the expected values come from
        // View.computeSystemWindowInsets on the same 10, 20, 30, 40.
        WindowInsetsHelper.computeInsets(view, insets, frame);
        Rect expectedFrame = new Rect();
        android.graphics.Insets expected = view.computeSystemWindowInsets(new android.view.WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(10, 20, 30, 40)).build(), expectedFrame).getSystemWindowInsets();
        assertEquals(new Rect(expected.left, expected.top, expected.right, expected.bottom), insets);
        assertEquals(expectedFrame, frame);
    }

    @Test
    public void codedExceptionFactoriesAndMessage() {
        RuntimeException cause = new RuntimeException();
        // wrapRuntime keeps the cause, marks the error retryable and uses code 1. The message
        // joins the text, the flag and the code: "m" + "true" + "1".
        CodedIOException e = CodedIOException.wrapRuntime(cause, "m");
        assertSame(cause, e.getCause());
        assertTrue(e.retryable);
        assertEquals(1, e.errorCode);
        assertEquals("mtrue1", e.getMessage());
        // Wrapping an IOException gives code 4.
        assertEquals(4, CodedIOException.wrapException("m", new IOException()).errorCode);
        // A null message leaves only the flag and code, "false1", and the error is not retryable.
        CodedIOException plain = CodedIOException.ofMessage(null);
        assertFalse(plain.retryable);
        assertEquals("false1", plain.getMessage());
    }

    @Test
    public void replayGainFieldDecodes() {
        // 0x2000 | 0x0800 | 0x0200 | 35 must decode to code 1, index 2 and value -3.5; equals,
        // hashCode and toString are then checked against a directly built value.
        DecodedValue v = DecodedValue.decode(0x2000 | 0x0800 | 0x0200 | 35);
        assertEquals(1, v.code);
        assertEquals(2, v.index);
        assertEquals(-3.5f, v.value, 0f);
        assertEquals(new DecodedValue(-3.5f, 1, 2), v);
        assertEquals(new DecodedValue(-3.5f, 1, 2).hashCode(), v.hashCode());
        assertEquals("12-3.5}", v.toString());
        // Without the upper bits, 35 alone decodes to null.
        assertNull(DecodedValue.decode(35));
    }

    @Test
    public void probesByHiddenNameAreFalse() {
        // All three probes must come out negative in the test environment.
        assertFalse(DeviceChecks.isSpecialDevice);
        assertNull(ReflectionProbe.presentClass);
        assertFalse(ReflectionProbe.isAvailable());
    }

    // Job 16: the header listener sets the software allocator.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void softwareAllocationInTheHeaderListener() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // A one-element array lets the lambda record the allocator the decoder holds after the
        // helper has run.
        int[] allocator = {-1};
        android.graphics.Bitmap b = ImageDecoder.decodeBitmap(ImageDecoder.createSource(java.nio.ByteBuffer.wrap(png.toByteArray())),
                (d, info, src) -> {
                    WebDecoderUtils.setSoftwareAllocator(d);
                    allocator[0] = d.getAllocator();
                });
        // The header listener set software allocation, and the 2x2 PNG still decodes to full
        // width.
        assertEquals(ImageDecoder.ALLOCATOR_SOFTWARE, allocator[0]);
        assertEquals(2, b.getWidth());
    }
}
