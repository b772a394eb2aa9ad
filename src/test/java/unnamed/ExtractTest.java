/*
 * Checks media-extraction value types by building them directly and reading back computed times,
 * byte positions and equality, with no player running. The seek-map tests share points, which
 * compares the pair of seek points returned for a time. Expected numbers follow from constructor
 * arguments such as bitrates, frame sizes, sample rates and timescales, and each is traced where
 * it is asserted. The remaining tests cover metadata equality and hashing, splice time decoding, a
 * silence sample stream, decoder input buffer growth and a header map that hides its null key.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Seekers, seek maps, DASH indexes, metadata values, sample buffers, header map. */
@RunWith(RobolectricTestRunner.class)
public class ExtractTest {
    static final long UNSET = -9223372036854775807L;

    /**
     * Compares both seek points, each a time and a byte position, as one ValuePair.
     */
    static void points(Timeline t, long timeUs, long t1, long p1, long t2, long p2) {
        assertEquals(new ValuePair(new Value(t1, p1), new Value(t2, p2)), t.getSeekPoints(timeUs));
    }

    @Test public void mp3Seekers() {
        // Data end 10000, first frame at 100, 128000 bit/s, 418-byte frames; byte 16100 maps to
        // (16100 - 100) × 8 × 1000000 / 128000 = 1000000 µs, and a byte before the first frame
        // maps to 0.
        Timeline2 cbr = new MediaTimeIndex(10000, 100, 128000, 418, false, false);
        assertEquals(1000000L, cbr.getTimeUs(16100));
        assertEquals(0L, cbr.getTimeUs(50));
        assertEquals(10000L, cbr.getDataEndPosition());
        assertEquals(-1L, new MediaTimeIndex(-1, 100, 128000, 418, false, false).getDataEndPosition());
        assertEquals(100L, cbr.getDataStartPosition());
        assertEquals(128000, cbr.getAverageBitrate());
        // as a seek map: frame-aligned points from the first frame on
        assertTrue(cbr.isSeekable());
        // Duration is (10000 - 100) × 8000000 / 128000 = 618750 µs.
        assertEquals(618750L, cbr.getDurationUs());
        // 500000 µs is 8000 bytes in; rounded down to whole 418-byte frames that is 19 frames,
        // position 100 + 7942 = 8042 at 496375 µs, and the next frame at 8460 gives 522500 µs.
        points(cbr, 500000, 496375, 8042, 522500, 8460);
        assertFalse(new MediaTimeIndex(-1, 100, 128000, 418, false, false).isSeekable());
        // StaticTimeline knows only its duration: every byte maps to time 0 and every seek to
        // position 0.
        Timeline2 none = new StaticTimeline(5000);
        assertEquals(0L, none.getTimeUs(99));
        assertEquals(-1L, none.getDataEndPosition());
        assertEquals(0L, none.getDataStartPosition());
        assertEquals(0x80000001, none.getAverageBitrate());
        assertFalse(none.isSeekable());
        assertEquals(5000L, none.getDurationUs());
        points(none, 3000, 0, 0, 0, 0);
    }

    @Test public void wavSeekMap() {
        // 44100 frames per second of 4 bytes each, data from byte 44 to 176444: 176400 bytes,
        // which is 44100 frames, exactly 1 s.
        Timeline map = new SegmentedSeekMap(new SegmentFormat(44100, 4), 1, 44, 176444);
        assertEquals(1000000L, map.getDurationUs());
        assertTrue(map.isSeekable());
        // 500000 µs is frame 22050, byte 44 + 88200 = 88244, an exact hit, so both points match.
        points(map, 500000, 500000, 88244, 500000, 88244);
        // 500010 µs falls inside frame 22050; the next frame, 22051 at byte 88248, starts at 22051
        // × 1000000 / 44100 = 500022 µs after truncation.
        points(map, 500010, 500000, 88244, 500022, 88248);
        // Past the end, both points clamp to the last frame, 44099, at byte 176440 and 999977 µs.
        points(map, 5000000, 999977, 176440, 999977, 176440);
    }

    @Test public void dashSegmentIndexes() {
        // 2 s segments numbered from 1 in a 10 s period, available 0.5 s early
        SegmentDurationField rep = new SegmentDurationField(null, null,
                new PreciseField(1000, 1, 2000, null, 500000, null), new ArrayList());
        long period = 10000000;
        // With 2 s segments from number 1, 10 s holds 5 segments, segment 3 starts at (3 - 1) × 2
        // s = 4 s, and time 5 s falls in segment 1 + 5 / 2 = 3.
        assertEquals(5L, rep.getSegmentCount(period));
        assertEquals(4000000L, rep.getTimeUs(3));
        assertEquals(3L, rep.getSegmentNum(5000000, period));
        assertEquals(2000000L, rep.getDurationUs(2, period));
        assertEquals(1L, rep.getFirstAvailableSegmentNum(period, 0));
        assertEquals(5L, rep.getAvailableSegmentCount(period, 0));
        assertEquals(1L, rep.getFirstSegmentNum());
        assertFalse(rep.isExplicit());
        // the segment after the last available one: 10 s + 2 s - 0.5 s
        assertEquals(11500000L, rep.getNextSegmentAvailableTimeUs(period, 0));
        assertSame(rep, rep.getIndex());
        assertNull(rep.getName());
        assertNull(rep.getRange());
        List timeline = Arrays.asList(new long[] {0, 3000}, new long[] {3000, 1000});
        ByteRange second = new ByteRange(10, 5, null);
        // Listed segments: timeline pairs of start and duration in timescale units, 0 + 3000 and
        // 3000 + 1000, with one byte range per segment numbered from 1.
        SegmentDurationField listed = new SegmentDurationField(null, null,
                new PreciseField(1000, 1, 0, timeline, 0, Arrays.asList(new ByteRange(0, 10, null), second)), null);
        assertEquals(UNSET, listed.getNextSegmentAvailableTimeUs(period, 0));
        assertEquals(3000000L, listed.getTimeUs(2));
        // 3.5 s lies in the second listed segment, which starts at 3000 / 1000 = 3 s.
        assertEquals(2L, listed.getSegmentNum(3500000, period));
        assertSame(second, listed.getSegmentRange(2));
        assertTrue(listed.isExplicit());
        // one segment: an index range, or the whole file as its own index
        ParcelList urls = ParcelList.of(new Candidate("http://h/a.mp4", null, 1, 1));
        // A nonzero length makes 50 bytes from byte 100 the index range, and there is no separate
        // segment index.
        ContentRangeRequest ranged = new ContentRangeRequest(null, urls, new SegmentSpec(100, 50), new ArrayList());
        assertEquals(100L, ranged.getRange().start);
        assertEquals(50L, ranged.getRange().length);
        assertNull(ranged.getIndex());
        assertNull(ranged.getEtag());
        // A zero length means no index range; the index instead has one segment spanning the whole
        // file from byte 0 with unknown length -1, lasting the full period.
        ContentRangeRequest whole = new ContentRangeRequest(null, urls, new SegmentSpec(100, 0), new ArrayList());
        assertNull(whole.getRange());
        ByteRange all = (ByteRange) whole.getIndex().getSegmentRange(0);
        assertEquals(0L, all.start);
        assertEquals(-1L, all.length);
        assertEquals(1L, whole.getIndex().getSegmentCount(period));
        assertEquals(period, whole.getIndex().getDurationUs(0, period));
    }

    @Test public void metadataValues() {
        IntArrayKey mllt = new IntArrayKey(1, 2, new int[] {3}, new int[] {4}, 5);
        assertEquals(mllt, new IntArrayKey(1, 2, new int[] {3}, new int[] {4}, 5));
        assertNotEquals(mllt, new IntArrayKey(1, 2, new int[] {3}, new int[] {9}, 5));
        // The hash starts at 17 and folds in, with factor 31, the three ints and then both arrays
        // by content, so equal contents give equal hashes.
        assertEquals(31 * (31 * (31 * (31 * (17 * 31 + 1) + 2) + 5) + Arrays.hashCode(new int[] {3}))
                + Arrays.hashCode(new int[] {4}), mllt.hashCode());
        byte[] data = {7, 8};
        KeyedPayload apic = new KeyedPayload("image/png", "d", 3, data);
        // Equal payloads need equal bytes by content; a null description differs from "d".
        assertEquals(apic, new KeyedPayload("image/png", "d", 3, new byte[] {7, 8}));
        assertNotEquals(apic, new KeyedPayload("image/png", null, 3, data));
        assertEquals(31 * (31 * (31 * (17 * 31 + 3) + "image/png".hashCode()) + "d".hashCode())
                + Arrays.hashCode(data), apic.hashCode());
        Object[] got = new Object[2];
        apic.writeTo((bytes, type) -> { got[0] = bytes; got[1] = type; });
        // writeTo hands over the same byte array instance together with the type 3.
        assertSame(data, got[0]);
        assertEquals(3, got[1]);
        // Out-of-range coordinates are refused at construction: latitude 91 and longitude -181
        // both throw.
        try { new GeoPoint(91, 0); fail(); } catch (IllegalArgumentException expected) { }
        try { new GeoPoint(0, -181); fail(); } catch (IllegalArgumentException expected) { }
        GeoPoint p = new GeoPoint(45.5f, -3f);
        assertEquals(p, new GeoPoint(45.5f, -3f));
        assertEquals(p.hashCode(), new GeoPoint(45.5f, -3f).hashCode());
        // toString joins latitude and longitude with no separator, so the minus sign of -3.0
        // follows 45.5 directly.
        assertEquals("45.5-3.0", p.toString());
        assertEquals("0", KeyedValue.FIELD_INDEX);
        assertEquals("1", KeyedValue.FIELD_DATA);
    }

    @Test public void spliceTimesAndRanges() {
        // The low bit of the first byte and the next four bytes form a 33-bit time, here 2^32 +
        // 0x10 = 4294967312, and the adjustment 5 is added, giving 4294967317.
        assertEquals(4294967317L, TimeRange.decodeTimestamp(5, new PacketBuffer(new byte[] {(byte) 0x81, 0, 0, 0, 0x10})));
        // 33-bit wrap of the adjusted time
        assertEquals(4L, TimeRange.decodeTimestamp(5, new PacketBuffer(new byte[] {(byte) 0x81, -1, -1, -1, -1})));
        // With the top bit of the first byte clear, no time is decoded and UNSET comes back.
        assertEquals(UNSET, TimeRange.decodeTimestamp(5, new PacketBuffer(new byte[] {0x7F, 0, 0, 0, 0x10})));
        // With 2 the times keep their order, with 0 start and end are swapped, and the list form
        // gets kind 1.
        TimeRange kept = new TimeRange(2, 10, 20), swapped = new TimeRange(0, 10, 20), listed = new TimeRange(10, 20, new ArrayList());
        assertEquals(10L, kept.start);
        assertEquals(20L, kept.end);
        assertEquals(20L, swapped.start);
        assertEquals(10L, swapped.end);
        assertEquals(1, listed.kind);
        assertEquals(10L, listed.start);
        assertEquals("1020", listed.toString());
    }

    @Test public void tablesAndContracts() {
        // Indexes 0 through 191 are in range; -1 and 192 give null.
        assertEquals("", StringTable.getString(0));
        assertEquals("", StringTable.getString(191));
        assertNull(StringTable.getString(-1));
        assertNull(StringTable.getString(192));
        int[] d = {1, 2};
        TableEntry entry = new TableEntry(new ConfigConstants(new Object[] {"a", "b"}, 2), d, 1);
        // The object array is exposed as a list, while the int data is kept by reference.
        assertEquals(Arrays.asList("a", "b"), entry.table);
        assertSame(d, entry.data);
        ContainerReader reader = new ContainerReader() {
            public int read(SampleInput in, SampleOutput out) { return 0; }
            public void seek(long position, long timeUs) { }
            public void release() { }
            public void setOutput(ReaderOutput output) { }
            public boolean advance(SampleInput in) { return false; }
        };
        // The interface's default getFormats returns an empty list that rejects additions.
        List formats = reader.getFormats();
        assertTrue(formats.isEmpty());
        try { formats.add("x"); fail(); } catch (UnsupportedOperationException expected) { }
    }

    @Test public void silenceStream() {
        SilenceSampleStream s = new SilenceSampleStream(1000000);
        // 1 s of silence is 44100 frames of 4 bytes: 176400 bytes.
        assertEquals(176400L, s.totalBytes);
        assertTrue(s.hasData());
        Reply holder = new Reply(null, null, 0, false);
        ByteBufferManager buf = new ByteBufferManager(1);
        // The first read returns -5 with the format in holder; the next returns -4 with the first
        // chunk at time 0 and flag 1.
        assertEquals(-5, s.readData(holder, buf, 0));
        assertSame(SilenceSource.FORMAT, holder.format);
        assertEquals(-4, s.readData(holder, buf, 0));
        assertEquals(0L, buf.timeUs);
        assertEquals(1, buf.flags);
        int chunk = SilenceSource.SILENCE_BYTES.length;
        assertEquals(chunk, buf.primaryBuffer.position());
        // flag 4: nothing written (but it advances); flag 1: written, no advance; flag 2: the format again
        buf.reset();
        assertEquals(-4, s.readData(holder, buf, 4));
        assertEquals(0, buf.primaryBuffer.position());
        // Two chunks have been consumed by now, the first buffer read and the flag-4 read, so the
        // time is their byte count over 4-byte frames at 44100 Hz.
        long t2 = 2 * chunk / 4 * 1000000L / 44100;
        assertEquals(-4, s.readData(holder, buf, 1));
        assertEquals(t2, buf.timeUs);
        assertEquals(chunk, buf.primaryBuffer.position());
        // The flag-1 read did not advance, so this read gets the same chunk time again.
        assertEquals(-4, s.readData(holder, buf, 0));
        assertEquals(t2, buf.timeUs);
        assertEquals(-5, s.readData(holder, buf, 2));
        // seek to the middle: 88200 bytes in, counted in chunks
        assertEquals((88200 - 3 * chunk) / chunk, s.seek(500000));
        assertEquals(88200L, s.bytesWritten);
        // Seeking past the 1 s end leaves nothing to read; the next read carries flag 4 instead of
        // 1.
        s.seek(2000000);
        buf.reset();
        assertEquals(-4, s.readData(holder, buf, 0));
        assertEquals(4, buf.flags);
    }

    @Test public void decoderInputBuffer() {
        // Kind 1 allocates on the heap, kind 2 directly, and kind 0 refuses to allocate at all.
        ByteBufferManager heap = new ByteBufferManager(1);
        heap.ensureCapacity(4);
        assertFalse(heap.primaryBuffer.isDirect());
        heap.primaryBuffer.order(ByteOrder.LITTLE_ENDIAN).put(new byte[] {1, 2, 3});
        // Growth keeps the 3 written bytes, their byte order and the position; 3 + 5 = 8 is the
        // new capacity.
        heap.ensureCapacity(5);
        assertEquals(8, heap.primaryBuffer.capacity());
        assertEquals(ByteOrder.LITTLE_ENDIAN, heap.primaryBuffer.order());
        assertEquals(3, heap.primaryBuffer.position());
        // The same request now fits (3 + 5 = 8), so nothing is reallocated.
        heap.ensureCapacity(5);
        assertEquals(8, heap.primaryBuffer.capacity());
        heap.secondaryBuffer = ByteBuffer.allocate(4).put((byte) 1);
        // flipBuffers flips both buffers, so each limit becomes the count written: 3 and 1.
        heap.flipBuffers();
        assertEquals(3, heap.primaryBuffer.limit());
        assertEquals(1, heap.secondaryBuffer.limit());
        assertEquals(2, heap.primaryBuffer.get(1));
        heap.addFlag(5);
        // reset clears the flags and both buffers, restoring each limit to full capacity.
        heap.reset();
        assertEquals(0, heap.flags);
        assertEquals(8, heap.primaryBuffer.limit());
        assertEquals(4, heap.secondaryBuffer.limit());
        ByteBufferManager direct = new ByteBufferManager(2);
        direct.ensureCapacity(2);
        assertTrue(direct.primaryBuffer.isDirect());
        try { new ByteBufferManager(0).ensureCapacity(1); fail(); } catch (UnsupportedBufferException expected) { }
    }

    @Test public void headerMapWithoutNullKey() {
        HashMap raw = new HashMap();
        raw.put(null, Collections.singletonList("HTTP/1.1 200"));
        raw.put("A", Collections.singletonList("x"));
        // NullKeyMap wraps raw and hides its null key: size, lookups, key and entry sets,
        // equality, hash and value searches all behave as if the null entry were absent.
        NullKeyMap map = new NullKeyMap(raw);
        assertEquals(1, map.size());
        assertFalse(map.containsKey(null));
        assertNull(map.get(null));
        assertEquals(Collections.singletonList("x"), map.get("A"));
        assertEquals(Collections.singleton("A"), map.keySet());
        assertEquals(1, map.entrySet().size());
        assertFalse(map.isEmpty());
        Map plain = Collections.singletonMap("A", Collections.singletonList("x"));
        assertTrue(map.equals(plain));
        assertEquals(plain.hashCode(), map.hashCode());
        assertTrue(map.containsValue(Collections.singletonList("x")));
        assertFalse(map.containsValue(Collections.singletonList("HTTP/1.1 200")));
        // remove writes through to raw, which is left with only the null-keyed entry.
        map.remove("A");
        assertTrue(map.isEmpty());
        assertEquals(1, raw.size());
    }
}
