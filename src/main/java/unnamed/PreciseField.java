package unnamed;

import java.util.List;

/**
 * The segment base of a multi-segment representation: segments numbered from {@code startNumber}, each
 * {@code duration} long on a clock of {@code timescale} ticks a second, or timed by {@code entries}
 * (a timeline of long[] {start, duration} in ticks), with their ranges listed in {@code segments}.
 */
public class PreciseField {
    public final long timescale;
    public final long startNumber;
    public final long duration;
    public final List entries;
    public final long offset;
    public final List segments;

    public PreciseField(long timescale, long startNumber, long duration, List entries, long offset, List segments) {
        this.timescale = timescale;
        this.startNumber = startNumber;
        this.duration = duration;
        this.entries = entries;
        this.offset = offset;
        this.segments = segments;
    }

    private long ticksToUs(long ticks) {
        return HexUtils.scaleLargeValue(ticks, 1000000L, timescale, java.math.RoundingMode.DOWN);
    }

    /** The start time of a segment. */
    public long getTimeUs(long segmentNum) {
        if (entries != null) {
            return ticksToUs(((long[]) entries.get((int) (segmentNum - startNumber)))[0]);
        }
        return ticksToUs((segmentNum - startNumber) * duration);
    }

    /** The number of the segment that holds a time. */
    public long getSegmentNum(long timeUs, long periodDurationUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        if (segmentCount == 0) {
            return startNumber;
        }
        if (entries == null) {
            long segmentNum = startNumber + timeUs * timescale / (duration * 1000000L);
            return segmentCount == -1 ? segmentNum : Math.min(segmentNum, startNumber + segmentCount - 1);
        }
        long segmentNum = startNumber;
        for (int i = 1; i < entries.size(); i++) {
            if (getTimeUs(startNumber + i) > timeUs) {
                break;
            }
            segmentNum = startNumber + i;
        }
        return segmentNum;
    }

    /** The duration of a segment; the last one ends with the period. */
    public long getDurationUs(long segmentNum, long periodDurationUs) {
        if (entries != null) {
            return ticksToUs(((long[]) entries.get((int) (segmentNum - startNumber)))[1]);
        }
        long segmentCount = getSegmentCount(periodDurationUs);
        if (segmentCount != -1 && segmentNum == startNumber + segmentCount - 1) {
            return periodDurationUs - getTimeUs(segmentNum);
        }
        return ticksToUs(duration);
    }

    /** The number of segments in a period, or -1 when it is not known. */
    public long getSegmentCount(long periodDurationUs) {
        if (segments != null) {
            return segments.size();
        }
        if (entries != null) {
            return entries.size();
        }
        if (periodDurationUs == -9223372036854775807L) {
            return -1L;
        }
        long durationUs = ticksToUs(duration);
        return (periodDurationUs + durationUs - 1) / durationUs;
    }

    /** Whether the segments are listed one by one. */
    public boolean isExplicit() {
        return segments != null;
    }

    /** The first segment available at a time: every segment is kept. */
    public long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs) {
        return startNumber;
    }

    /** The number of segments available at a time: all of them, or those complete by then when the period is open. */
    public long getAvailableSegmentCount(long periodDurationUs, long nowUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        if (segmentCount != -1) {
            return segmentCount;
        }
        return (nowUs + offset) * timescale / (duration * 1000000L);
    }

    /** The range of a segment. */
    public ByteRange getSegmentRange(SegmentDurationField representation, long segmentNum) {
        return (ByteRange) segments.get((int) (segmentNum - startNumber));
    }
}
