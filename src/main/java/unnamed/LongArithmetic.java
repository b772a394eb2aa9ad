/*
 * Contract, in long values, for segment numbering and timing within a period. It converts between
 * times and segment numbers, counts segments, and finds which segments are available at a given
 * current time.
 */
package unnamed;

public interface LongArithmetic {
    long getSegmentNum(long timeUs, long periodDurationUs);

    long getFirstSegmentNum();

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUs);

    boolean isExplicit();

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs);

    long getTimeUs(long segmentNum);

    long getAvailableSegmentCount(long periodDurationUs, long nowUs);

    long getSegmentCount(long periodDurationUs);

    long getDurationUs(long segmentNum, long periodDurationUs);

    ResultValue getSegmentRange(long segmentNum);
}
