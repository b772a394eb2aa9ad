/*
 * Maps time to byte offsets over data laid out in fixed-size blocks. Each block covers timeScale
 * units at the format's rate, so block i starts at i * timeScale * 1e6 / rate microseconds,
 * rounded down. getSeekPoints picks the block holding the requested time and, when the time falls
 * past that block's start, adds the next block as a second point.
 */
package unnamed;

import java.math.RoundingMode;

public final class SegmentedSeekMap implements Timeline {
       public final long durationUs;
       public final SegmentFormat format;
       public final long segmentCount;
       public final int timeScale;
       public final long dataStart;

       public SegmentedSeekMap(SegmentFormat format, int timeScale, long startDataOffset, long endDataOffset) {
               this.format = format;
               this.timeScale = timeScale;
               this.dataStart = startDataOffset;
               // Integer division drops any trailing partial block.
               this.segmentCount = (endDataOffset - startDataOffset) / format.blockSize;
               // The duration is the start time of the block one past the last one.
               this.durationUs = this.indexToTimeUs(segmentCount);
       }

       @Override
       public boolean isSeekable() {
               return true;
       }

       @Override
       public ValuePair getSeekPoints(long timeUs) {
               // Example with rate 44100, timeScale 1024 and time 50000: 44100 * 50000 /
               // 1024000000 = 2, so the index is 2. The index is clamped to [0, segmentCount - 1].
               long segmentIndex = MathUtils.constrain((this.format.rate * timeUs) / (this.timeScale * 1000000L), 0L, this.segmentCount - 1);
               long offset = this.dataStart + this.format.blockSize * segmentIndex;
               long timeUsAtIndex = this.indexToTimeUs(segmentIndex);
               Value firstSeekPoint = new Value(timeUsAtIndex, offset);
               // Block 2 starts at 46439 us, which is before 50000, so block 3 at 69659 us becomes
               // the second point.
               if (timeUsAtIndex < timeUs && segmentIndex != this.segmentCount - 1) {
                       segmentIndex++;
                       Value secondSeekPoint = new Value(this.indexToTimeUs(segmentIndex), this.dataStart + this.format.blockSize * segmentIndex);
                       return new ValuePair(firstSeekPoint, secondSeekPoint);
               } else {
                       // An exact hit, or the last block, gives the same point twice.
                       return new ValuePair(firstSeekPoint, firstSeekPoint);
               }
       }

       @Override
       public long getDurationUs() {
               return this.durationUs;
       }

       public final long indexToTimeUs(long segmentIndex) {
               long numerator = segmentIndex * this.timeScale;
               long rate = this.format.rate;
               String deviceInfo = MathUtils.DEVICE_INFO;
               // Scaling with RoundingMode.DOWN truncates, so each block's start time never
               // overshoots its true value.
               return MathUtils.scale(numerator, 1000000, rate, RoundingMode.DOWN);
       }
}
