/*
 * Robolectric tests that call UriHelper's static and instance methods against real framework
 * objects from the test application: copying a picked file into the cache, load-error fallback and
 * retry delay, parceling cues, subtitle lookups, emoji-aware deletion, placeholder request
 * builders, preference summaries, package signatures and a platform message fed through
 * FlutterJNI. Helper methods build the fixtures: file() writes raw bytes, format() wraps a MIME
 * name, text() sets up a span and the cursor, and ic() returns a connection that logs batch edits
 * into calls. JUnit creates a new instance for each test, so calls starts empty in every test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.preference.EditTextPreference;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriHelperTest {
    /**
     * The Robolectric application; its files and cache directories hold the fixture files and the
     * copies.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    final UriHelper u = new UriHelper();
    /**
     * Log shared by the stub connection and the result callbacks; several tests assert it stayed
     * empty to show that no batch edit or reply happened.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Long.MIN_VALUE + 1, the value getRetryDelayMs returns for failures that must not be retried.
     */
    static final long UNSET = -9223372036854775807L;

    /**
     * OutputStream.write(int) keeps only the low eight bits, so 0xFF is written as one byte; an
     * existing file of the same name is overwritten.
     */
    File file(String name, int... bytes) throws IOException {
        File f = new File(ctx.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            for (int b : bytes) {
                out.write(b);
            }
        }
        return f;
    }

    /**
     * Only the name field of the Metadata is set, so the lookups below see nothing but the MIME
     * string.
     */
    static ChannelConfig format(String mime) {
        Metadata m = new Metadata();
        m.name = mime;
        return new ChannelConfig(m);
    }

    // Hidden tag names copy nothing; the type check and the hidden temp-file name both end in IOException
    @Test
    public void exifCopyAfterResize() throws Exception {
        File src = file("a.jpg", 0xFF, 0xD8, 0xFF, 0xE1, 1);
        File txt = file("b.txt", 'x', 'y', 'z');
        File jpg = file("c.jpg", 0xFF, 0xD8, 0xFF, 0xDB, 7);
        // The .txt destination is refused before any copy, with an IOException that wraps nothing.
        IOException notImage = assertThrows(IOException.class,
                () -> UriHelper.readSettings(new PrefSource(src.getPath()), new PrefSource(txt.getPath())));
        assertNull(notImage.getCause());
        IOException tempFile = assertThrows(IOException.class,
                () -> UriHelper.readSettings(new PrefSource(src.getPath()), new PrefSource(jpg.getPath())));
        // With a .jpg destination the type check passes and the failure comes from the temp-file
        // step, which wraps an IllegalArgumentException.
        assertTrue(tempFile.getCause() instanceof IllegalArgumentException);
        // The failed copy leaves the destination's bytes exactly as the fixture wrote them.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xDB, 7}, Files.readAllBytes(jpg.toPath()));
    }

    @Test
    public void copyPickedUriIntoCache() throws Exception {
        File pic = file("pic.jpg", 1, 2, 3);
        // copyToCache returns the path of the copy as a String.
        String path = UriHelper.copyToCache(ctx, Uri.fromFile(pic));
        File copy = new File(path);
        assertEquals("g", copy.getName());
        // The copy sits in a subdirectory of the cache directory, so its grandparent, compared in
        // canonical form, is the cache directory itself.
        assertEquals(ctx.getCacheDir().getCanonicalPath(), copy.getParentFile().getParentFile().getCanonicalPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        // A source that does not exist yields null rather than an exception.
        assertNull(UriHelper.copyToCache(ctx, Uri.fromFile(new File(ctx.getFilesDir(), "missing.jpg"))));
    }

    // Retry count and fallback choice
    @Test
    public void loadErrorFallback() {
        // The test pins these two values: 7 gives 6 and 2 gives 3.
        assertEquals(6, u.getSubtitleFileMatchScore(7));
        assertEquals(3, u.getSubtitleFileMatchScore(2));
        FailureInfo notFound = new FailureInfo(new HttpStatusException(404), 1);
        // A 404 with the first options yields a header whose size is 300000 and whose type is 1.
        BoxHeader location = UriHelper.createRetryPolicy(new FallbackOptions(2, 0, 1, 0), notFound);
        assertEquals(300000L, location.size);
        assertEquals(1, location.type);
        // Changing the other three option values moves the choice to type 2 with size 60000.
        BoxHeader track = UriHelper.createRetryPolicy(new FallbackOptions(2, 1, 3, 1), notFound);
        assertEquals(60000L, track.size);
        assertEquals(2, track.type);
        // With a first option of 1, the same 404 gets no fallback.
        assertNull(UriHelper.createRetryPolicy(new FallbackOptions(1, 0, 1, 0), notFound));
        FallbackOptions both = new FallbackOptions(2, 0, 2, 0);
        // A 401 or an IOException that is not an HTTP status error gives null even with options
        // that allow a fallback.
        assertNull(UriHelper.createRetryPolicy(both, new FailureInfo(new HttpStatusException(401), 1)));
        assertNull(UriHelper.createRetryPolicy(both, new FailureInfo(new IOException(), 1)));
    }

    // Retry delay; the no-retry causes are found anywhere in the cause chain
    @Test
    public void loadErrorRetryDelay() {
        // Each of these causes must stop retries; each is wrapped in a plain IOException below, so
        // getRetryDelayMs has to search the cause chain rather than only the top exception.
        IOException[] final_ = {new CodedIOException("", null, false, 1), new FileNotFoundException(),
                new CleartextException(""), new UnexpectedLoadException(null), new DataSourceError(2008)};
        for (IOException e : final_) {
            assertEquals(UNSET, UriHelper.getRetryDelayMs(new FailureInfo(new IOException(e), 1)));
        }
        // Other failures get a delay that depends on the attempt count: the third attempt waits
        // 2000 ms and the ninth 5000 ms.
        assertEquals(2000L, UriHelper.getRetryDelayMs(new FailureInfo(new DataSourceError(2000), 3)));
        assertEquals(5000L, UriHelper.getRetryDelayMs(new FailureInfo(new IOException(), 9)));
    }

    // Both Bundle keys are "", so the duration replaces the cue list
    @Test
    public void cuesToParcelBytes() {
        SubtitleCue cue = new SubtitleCue("hi", null, null, null, 0.5f, 0, 0, 0.1f, 0, Integer.MIN_VALUE,
                -3.4028235E38f, 0.2f, -3.4028235E38f, false, 0, Integer.MIN_VALUE, 0f, 0);
        // toParcelBytes returns the marshalled bytes of a Parcel holding a Bundle; the test
        // reverses that with unmarshall and readBundle.
        byte[] bytes = UriHelper.toParcelBytes(1234L, ArrayFactory.of(cue));
        Parcel p = Parcel.obtain();
        p.unmarshall(bytes, 0, bytes.length);
        // Rewind before reading, so readBundle starts at the first byte of the unmarshalled data.
        p.setDataPosition(0);
        Bundle b = p.readBundle(getClass().getClassLoader());
        p.recycle();
        // The size check proves the later long overwrote the earlier entry rather than sitting
        // next to it.
        assertEquals(1, b.size());
        assertEquals(1234L, b.getLong(""));
    }

    // Every MIME name is hidden
    @Test
    public void subtitleParserFactory() {
        ChannelConfig pgs = format("application/pgs");
        ChannelConfig hidden = format("");
        assertThrows(IllegalArgumentException.class, () -> u.createCallback(pgs));
        assertThrows(IllegalArgumentException.class, () -> u.createCallback(hidden));
        assertThrows(IllegalArgumentException.class, () -> u.getTypeCode(pgs));
        // isKnownName accepts the empty name and rejects a real MIME string.
        assertTrue(u.isKnownName(hidden));
        assertFalse(u.isKnownName(pgs));
    }

    @Test
    public void findCodedEntry() {
        CodedEntry two = new CodedEntry(2);
        // ALL is a static field, so this assignment replaces the table that findById searches.
        CodedEntry.ALL = new EntryList(new Object[]{new CodedEntry(1), two});
        // The lookup returns the stored instance itself, not an equal copy.
        assertSame(two, UriHelper.findById(2));
        // An id absent from the table raises IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> UriHelper.findById(9));
    }

    BatchEditConnection ic() {
        return new BatchEditConnection() {
            // List.add returns true here, so both batch-edit calls report success while logging
            // their order.
            public boolean beginBatchEdit() {
                return calls.add("begin");
            }

            public boolean endBatchEdit() {
                return calls.add("end");
            }
        };
    }

    static SpannableStringBuilder text(String s, int spanStart, int spanEnd, int cursor) {
        SpannableStringBuilder t = new SpannableStringBuilder(s);
        // Equal start and end mean no span is attached, which is how the plain-text case is built.
        if (spanEnd > spanStart) {
            t.setSpan(new AtomicSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A single offset collapses the selection to a cursor at that position.
        Selection.setSelection(t, cursor);
        return t;
    }

    // The delete widens to the whole emoji span
    @Test
    public void emojiAwareDelete() {
        // 'a', a surrogate pair at indices 1 and 2, then 'b'; the span covers indices 1 to 3 and
        // the cursor sits right after the emoji.
        SpannableStringBuilder t = text("a\uD83D\uDE00b", 1, 3, 3);
        // Deleting one char before the cursor would split the pair; because the range touches the
        // span, the whole span from 1 to 3 is removed.
        assertTrue(UriHelper.deleteSurroundingText(ic(), t, 1, 0, false));
        assertEquals("ab", t.toString());
        // The edit is bracketed by exactly one begin and one end on the connection.
        assertEquals(List.of("begin", "end"), calls);
    }

    // No span, a selection, negative counts, a cursor inside a surrogate pair
    @Test
    public void emojiDeleteRefused() {
        SpannableStringBuilder plain = text("abc", 0, 0, 2);
        // Without a span the method declines and leaves the text for the caller to handle.
        assertFalse(UriHelper.deleteSurroundingText(ic(), plain, 1, 0, false));
        SpannableStringBuilder sel = text("a\uD83D\uDE00b", 1, 3, 3);
        Selection.setSelection(sel, 0, 3);
        // A selection from 0 to 3 is not a plain cursor, so the delete is refused.
        assertFalse(UriHelper.deleteSurroundingText(ic(), sel, 1, 0, false));
        // Negative counts are refused.
        assertFalse(UriHelper.deleteSurroundingText(ic(), text("a\uD83D\uDE00b", 1, 3, 3), -1, 0, false));
        // Cursor 2 lies between the high and the low surrogate, which is refused when counting in
        // code points.
        assertFalse(UriHelper.deleteSurroundingText(ic(), text("a\uD83D\uDE00b", 1, 3, 2), 1, 0, true));
        assertEquals("abc", plain.toString());
        // Every refusal returns before any batch edit, so nothing was logged.
        assertTrue(calls.isEmpty());
    }

    // In code points a surrogate pair counts as one, so 2 reaches the span before the emoji
    @Test
    public void emojiDeleteInCodePoints() {
        SpannableStringBuilder chars = text("x\uD83D\uDE00y", 0, 1, 3);
        // Counting in chars, two steps back from 3 end at 1, the span's exclusive end, so the span
        // is not touched and the call declines.
        assertFalse(UriHelper.deleteSurroundingText(ic(), chars, 2, 0, false));
        SpannableStringBuilder points = text("x\uD83D\uDE00y", 0, 1, 3);
        // Counting in code points, the emoji counts as one, so two steps reach index 0 inside the
        // span and everything from 0 to 3 is removed.
        assertTrue(UriHelper.deleteSurroundingText(ic(), points, 2, 0, true));
        assertEquals("y", points.toString());
    }

    @Test
    public void placeholderOutputRequestsAndNoOpHandler() {
        // Each of these placeholders throws instead of doing work.
        assertThrows(UnsupportedOperationException.class, () -> u.createUnsupported(1, 2));
        assertThrows(UnsupportedOperationException.class, () -> u.onUnsupportedEvent(null));
        assertThrows(UnsupportedOperationException.class, () -> u.reset());
        RequestContent content = new RequestContent();
        RequestParams params = new RequestParams();
        // newRequest keeps both arguments by reference, as the assertSame checks show.
        BasicRequest r = (BasicRequest) u.newRequest(content, params);
        assertSame(content, r.content);
        assertSame(params, r.params);
        // The default request uses the shared EMPTY content and no params.
        BasicRequest d = (BasicRequest) u.newDefaultRequest();
        assertSame(RequestContent.EMPTY, d.content);
        assertNull(d.params);
        // onMethodCall answers with neither success, error nor notImplemented, which the empty log
        // below confirms.
        u.onMethodCall(new MethodCall("m", null), new MethodResult() {
            public void success(Object result) {
                calls.add("success");
            }

            public void error(String code, String message, Object details) {
                calls.add("error");
            }

            public void notImplemented() {
                calls.add("notImplemented");
            }
        });
        assertTrue(calls.isEmpty());
    }

    @Test
    public void serverTimeFromFirstLine() throws IOException {
        ByteArrayInputStream data =
                new ByteArrayInputStream("2024-01-02T03:04:05Z\nnext".getBytes(StandardCharsets.UTF_8));
        Source source = new Source() {
            public void open(Initializer initializer) {
            }

            // ByteArrayInputStream.read returns -1 once the data is used up, which is how the
            // reader sees the end of the stream.
            public int read(byte[] buffer, int offset, int length) {
                return data.read(buffer, offset, length);
            }

            public void close() {
            }
        };
        // readFirstLine reads up to the newline, parses that line as an ISO-8601 instant and
        // returns it in epoch milliseconds; the text after the newline does not change the result.
        assertEquals(1704164645000L, u.readFirstLine(Uri.EMPTY, new LazyInputStream(source, null)));
    }

    // Through the PreferenceCallback
    @Test
    public void preferenceSummary() {
        // Calling through the interface type checks that UriHelper itself serves as the summary
        // provider.
        PreferenceCallback callback = u;
        EditTextPreference preference = new EditTextPreference(ctx);
        // With no text set the summary falls back to a fixed string.
        assertEquals("Not set", callback.provideSummary(preference).toString());
        // Writing the field directly sets the text without going through setText.
        preference.mText = "kept";
        assertEquals("kept", callback.provideSummary(preference).toString());
    }

    @Test
    public void packageSignatures() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.fonts";
        Signature signature = new Signature("0102");
        info.signatures = new Signature[]{signature};
        PackageManager pm = ctx.getPackageManager();
        // The shadow package manager registers the package so a real lookup can find it.
        shadowOf(pm).installPackage(info);
        assertArrayEquals(new Signature[]{signature}, u.getSignatures(pm, "com.example.fonts"));
        // An unknown package name lets NameNotFoundException escape rather than returning an empty
        // array.
        assertThrows(PackageManager.NameNotFoundException.class, () -> u.getSignatures(pm, "com.example.none"));
    }

    // The DartExecutor registers UriHelper on ""; tokens: StartMessagingTest#registerHandlers
    @Test
    public void isolateIdHandler() {
        FlutterJNI jni = new FlutterJNI();
        DartExecutor executor = new DartExecutor(jni, ctx.getAssets(), 0L);
        // Links the JNI stub to the executor's messenger so incoming platform messages reach the
        // registered handlers.
        jni.setPlatformMessageHandler((PlatformMessenger) executor.messenger);
        jni.handlePlatformMessage("", ByteBuffer.wrap("isolate-7".getBytes(StandardCharsets.UTF_8)), 5, 0L);
        // Delivery is posted to the main looper, so it must be idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("isolate-7", BufferRecycler.lastValue);
        // The handler stores the decoded string and sends no reply.
        assertTrue(jni.responses.isEmpty());
    }
}
