/*
 * Presents a PreciseField's segment arithmetic as a segment index. Most methods forward to
 * durationField, and getIndex returns this object itself. Name and range are both null.
 * getNextSegmentAvailableTimeUs derives the end time of the segment after the available ones, but
 * only when the field has no entries list.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentDurationField extends DurationFieldBase implements LongArithmetic {

   public final PreciseField durationField;
    
   public SegmentDurationField(ChannelConfig format, ArrayFactory baseUrls, PreciseField durationField, ArrayList descriptors){
    super(format, baseUrls, durationField, descriptors);
    this.durationField = durationField;
   }
   @Override
   public final long getTimeUs(long segmentNum) {
      return this.durationField.getTimeUs(segmentNum);
   }
   @Override
   public final long getSegmentNum(long timeUs, long periodDurationUs) {
      return this.durationField.getSegmentNum(timeUs, periodDurationUs);
   }
   @Override
   public final long getDurationUs(long segmentNum, long periodDurationUs) {
      return this.durationField.getDurationUs(segmentNum, periodDurationUs);
   }
   @Override
   public final long getSegmentCount(long periodDurationUs) {
      return this.durationField.getSegmentCount(periodDurationUs);
   }
   @Override
   public final boolean isExplicit() {
      return this.durationField.isExplicit();
   }
   @Override
   public final String getName() {
      return null;
   }
   @Override
   public final long getFirstSegmentNum() {
      // The start number is read straight from the field rather than through a method.
      return this.durationField.startNumber;
   }
   @Override
   public final LongArithmetic getIndex() {
      return this;
   }
   @Override
   public final ByteRange getRange() {
      return null;
   }
   @Override
   public final long getAvailableSegmentCount(long periodDurationUs, long nowUs) {
      return this.durationField.getAvailableSegmentCount(periodDurationUs, nowUs);
   }
   @Override
   public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs) {
      return this.durationField.getFirstAvailableSegmentNum(periodDurationUs, nowUs);
   }
   @Override
   public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUs) {
      PreciseField segmentBase = this.durationField;
      if (segmentBase.entries != null) {
         // A field with an entries list yields -9223372036854775807 here instead of a computed
         // time.
         return -9223372036854775807L;
      } else {
         long firstAvailableNum = this.durationField.getFirstAvailableSegmentNum(periodDurationUs, nowUs);
         long availableCount = this.durationField.getAvailableSegmentCount(periodDurationUs, nowUs);
         // Example: first available 10 and count 5 give next segment 15. If segment 15 starts at
         // 30,000,000 us and lasts 2,000,000 us, and the offset is 0, the result is 32,000,000 us.
         long nextSegmentNum = availableCount + firstAvailableNum;
         long nextStartUs = this.durationField.getTimeUs(nextSegmentNum);
         long nextDurationUs = this.durationField.getDurationUs(nextSegmentNum, periodDurationUs);
         return nextStartUs + nextDurationUs - segmentBase.offset;
      }
   }
   @Override
   public final ByteRange getSegmentRange(long segmentNum) {
      // This index is passed along with the segment number, and the field computes the range from
      // the two.
      return this.durationField.getSegmentRange(this, segmentNum);
   }
}
