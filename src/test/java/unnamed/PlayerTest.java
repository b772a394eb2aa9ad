/*
 * Robolectric tests that drive media components through small recording stubs and compare exact
 * call sequences or thrown exceptions. Packets go into an AMR payload reader and an Opus track
 * writer, and both write through output stubs that append lines to the shared log. The other tests
 * cover an audio media description builder and a socket message client and its shutdown. They also
 * cover authorization header building, a looper holder released twice, and the size and list rules
 * of one constructor. JUnit creates a new instance for each test method, so every test starts with
 * an empty log.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.HandlerThread;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Output stubs append one string per call here, so a test can assert the whole ordered call
     * sequence with a single equals.
     */
    final List<String> log = new ArrayList<>();

    /**
     * Builds a ChannelConfig whose metadata has only the mime type set, which is enough for the
     * "format ..." log line to show it.
     */
    static ChannelConfig format(String mimeType) {
        Metadata m = new Metadata();
        m.mimeType = mimeType;
        return new ChannelConfig(m);
    }

    /**
     * Records the format's mime type, the byte count with the bytes still unread, and the time,
     * flags and size of each sample; the offset and last argument are not recorded.
     */
    class AmrOut extends BackEventMapper {
        public void setFormat(ChannelConfig f) { log.add("format " + f.mimeType); }
        public void writeData(int n, PacketBuffer d) { log.add("data " + n + " " + d.bytesLeft()); }
        public void writeMetadata(long t, int flags, int size, int off, Object c) { log.add("meta " + t + " " + flags + " " + size); }
    }

    /**
     * Builds a packet of size + 1 bytes with zeros after the first two. For example, amr(7, 32)
     * gives 33 bytes with b[1] = 7 << 3 | 4 = 60. Size must be at least 1 because b[1] is always
     * written.
     */
    static PacketBuffer amr(int frameType, int size) {
        byte[] b = new byte[size + 1];
        b[0] = (byte) 0xF0;
        b[1] = (byte) (frameType << 3 | 4);
        return new PacketBuffer(b);
    }

    // AMR
    @Test
    public void amrPayloadIntoSamples() {
        // The clock rate is 8000 ticks per second, which turns timestamp differences into
        // microseconds below. The factory logs the track id and type, so id 3 shows up as "track 3
        // 1".
        AmrPayloadReader r = new AmrPayloadReader(new StreamContext(format("audio/amr"), 8000));
        r.init((id, type) -> { log.add("track " + id + " " + type); return new AmrOut(); }, 3);
        // This sets the first timestamp to 1000 and the offset to 500 us, so timestamp 9000 maps
        // to (9000 - 1000) / 8000 s = 1000000 us + 500 = 1000500. Likewise 9160 maps to 1020500.
        r.seek(1000, 500);
        r.consume(amr(7, 32), 9000, 1, true);
        // a sequence gap only logs; FT 15 carries no speech
        r.consume(amr(15, 1), 9160, 5, true);
        // This re-bases on timestamp 9000 and keeps the 500 us offset: 9080 is 80 ticks = 10000
        // us, giving 10500.
        r.seekToTime(9000);
        r.consume(amr(0, 13), 9080, 6, true);
        assertEquals(List.of("track 3 1", "format audio/amr", "data 32 32", "meta 1000500 1 32",
                "data 1 1", "meta 1020500 1 1", "data 13 13", "meta 10500 1 13"), log);
        // Frame type 10 is refused before any output call, as is frame type 7 at 20 bytes (it was
        // accepted above at 32). That is why the log still holds exactly eight lines.
        assertThrows(IllegalArgumentException.class, () -> r.consume(amr(10, 1), 0, 7, true));
        assertThrows(IllegalArgumentException.class, () -> r.consume(amr(7, 20), 0, 7, true));
        assertEquals(8, log.size());
    }

    // Opus
    @Test
    public void opusTrackAndHeader() {
        // At 48000 Hz, seek stores both values in public fields, while seekToTimestamp later
        // replaces only the timestamp and leaves the offset at 200.
        OpusTrackWriter w = new OpusTrackWriter(new StreamContext(format("audio/opus"), 48000));
        w.seek(100, 200);
        assertEquals(100, w.firstRtpTimestamp);
        assertEquals(200, w.startTimeOffsetUs);
        w.seekToTimestamp(300);
        assertEquals(300, w.firstRtpTimestamp);
        TrackOutput out = new TrackOutput() {
            public void format(ChannelConfig f) { log.add("format " + f.mimeType); }
            public void sampleData(int n, BitReader d) { log.add("data"); }
            public void sampleMetadata(long t, int flags, int size, int off, ByteArrayKey c) { log.add("meta"); }
        };
        // Creating the track logs the factory call and the format right away, before any packet
        // arrives.
        w.createTrack((id, type) -> { log.add("track " + id + " " + type); return out; }, 2);
        assertEquals(List.of("track 2 1", "format audio/opus"), log);
        // hidden strings: the header id never equals "", so the first packet is refused
        byte[] head = Arrays.copyOf("OpusHead".getBytes(StandardCharsets.UTF_8), 19);
        head[8] = 1;
        BitReader reader = new BitReader();
        reader.reset(head, head.length);
        // The refusal happens before any sample call, so the parsed flag stays false and the log
        // keeps only its two lines.
        assertThrows(IllegalArgumentException.class, () -> w.consumeSample(reader, 0, 1, true));
        assertFalse(w.headerParsed);
        assertEquals(2, log.size());
    }

    @Test
    public void mediaDescription() {
        // Payload type 96 fails argument checks and 3 fails a state check. Type 0 fails with a
        // state error whose cause is the coded IO exception.
        assertThrows(IllegalArgumentException.class, () -> new AudioConfig("audio", "RTP/AVP", 0, 96).build());
        assertThrows(IllegalStateException.class, () -> new AudioConfig("audio", "RTP/AVP", 0, 3).build());
        // hidden strings: the derived rtpmap has no separators, so parsing fails
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new AudioConfig("audio", "RTP/AVP", 0, 0).build());
        assertTrue(e.getCause() instanceof CodedIOException);
        // The parts are joined with no separators in the order payload, encoding, rate, channels:
        // 10 + "L16" + 44100 + 2.
        assertEquals("10L16441002", AudioConfig.buildSpec(10, 44100, 2, "L16"));
    }

    @Test
    public void rtspMessageChannel() throws Exception {
        // The server uses a loopback, ephemeral-port socket with a backlog of 1, so the client
        // connects to a real peer that the test reads from.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            Socket peer = server.accept();
            SocketClient client = new SocketClient(new PluginRegistrar(0));
            client.start(socket);
            // Two lines with a count of 2 reach the peer joined by CRLF. The -1 read after close
            // shows no further bytes were sent.
            client.send(new ConfigConstants(new Object[] {"A", "B"}, 2));
            InputStream in = peer.getInputStream();
            byte[] got = new byte[4];
            // A single read may return fewer bytes than asked, so the loop keeps reading until all
            // four have arrived.
            for (int n = 0; n < 4; ) {
                n += in.read(got, n, 4 - n);
            }
            assertEquals("A\r\nB", new String(got, StandardCharsets.UTF_8));
            // Closing stops the client, closes its socket, ends the writer thread and releases the
            // executor. The second close must return without throwing.
            client.close();
            assertTrue(client.stopped);
            assertTrue(socket.isClosed());
            assertFalse(client.writer.thread.isAlive());
            assertTrue(client.executor.released);
            client.close();
            assertEquals(-1, in.read());
            peer.close();
        }
    }

    // hidden strings: the format and the digest name are ""
    @Test
    public void rtspAuthorization() throws Exception {
        UserCredentials c = new UserCredentials("u", "p");
        Uri uri = Uri.parse("rtsp://localhost/s");
        assertEquals("", new SignatureBuilder(1, "r", "n", "").build(c, uri, 2));
        // Mode 2 wraps the failed digest lookup with error code 4. Mode 3 wraps an unsupported
        // operation and is marked not retryable.
        CodedIOException digest = assertThrows(CodedIOException.class, () -> new SignatureBuilder(2, "r", "n", "").build(c, uri, 2));
        assertTrue(digest.getCause() instanceof NoSuchAlgorithmException);
        assertEquals(4, digest.errorCode);
        CodedIOException other = assertThrows(CodedIOException.class, () -> new SignatureBuilder(3, "r", "n", "").build(c, uri, 2));
        assertTrue(other.getCause() instanceof UnsupportedOperationException);
        assertFalse(other.retryable);
    }

    @Test
    public void releaseSharedLooper() throws Exception {
        SignatureBuilder provider = new SignatureBuilder();
        HandlerThread thread = new HandlerThread("playback");
        thread.start();
        // With mode 2, the first release only lowers mode to 1 and leaves the thread running. The
        // second quits the looper, so the join ends and both fields are cleared. A third release
        // then throws a state error.
        provider.mode = 2;
        provider.payload = thread;
        provider.extra = thread.getLooper();
        provider.release();
        assertEquals(1, provider.mode);
        assertTrue(thread.isAlive());
        provider.release();
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertNull(provider.payload);
        assertNull(provider.extra);
        assertThrows(IllegalStateException.class, provider::release);
    }

    @Test
    public void tsAudioTypeRoleFlags() {
        // The third argument picks the size: 2 gives 2048, 3 gives 512, 1 gives 0.
        assertEquals(2048, new SignatureBuilder(3, "en", 2, null, new byte[0]).getMaxSize());
        assertEquals(512, new SignatureBuilder(3, "en", 3, null, new byte[0]).getMaxSize());
        // The given list is kept as an unmodifiable extra, so adding throws. A null list becomes
        // an empty list, and a null byte array is accepted.
        SignatureBuilder info = new SignatureBuilder(3, "en", 1, new ArrayList<>(List.of("d")), new byte[0]);
        assertEquals(0, info.getMaxSize());
        assertEquals(List.of("d"), info.extra);
        assertThrows(UnsupportedOperationException.class, () -> ((List) info.extra).add("x"));
        assertEquals(List.of(), new SignatureBuilder(3, "en", 1, null, null).extra);
    }
}
