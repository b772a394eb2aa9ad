package unnamed;

import java.util.ArrayList;

public final class SegmentDurationField extends DurationFieldBase implements LongArithmetic {

   public final PreciseField durationField;
    
   public SegmentDurationField(ChannelConfig chrono, ArrayFactory type, PreciseField durationField, ArrayList arr){
    super(chrono, type, durationField, arr);
    this.durationField = durationField;
   }
   @Override
   public final long negate(long instant) {
      return this.durationField.negate(instant);
   }
   @Override
   public final long add(long instant, long duration) {
      return this.durationField.add(instant, duration);
   }
   @Override
   public final long subtract(long minuend, long subtrahend) {
      return this.durationField.subtract(minuend, subtrahend);
   }
   @Override
   public final long shiftLeft(long duration) {
      return this.durationField.shiftLeft(duration);
   }
   @Override
   public final boolean isEmpty() {
      return this.durationField.isEmpty();
   }
   @Override
   public final String getName() {
      return null;
   }
   @Override
   public final long count() {
      return this.durationField.count;
   }
   @Override
   public final LongArithmetic toArithmetic() {
      return this;
   }
   @Override
   public final ByteRange getRangeField() {
      return null;
   }
   @Override
   public final long remainder(long value, long divisor) {
      return this.durationField.remainder(value, divisor);
   }
   @Override
   public final long multiply(long duration, long scalar) {
      return this.durationField.multiply(duration, scalar);
   }
   @Override
   public final long divide(long dividend, long divisor) {
      PreciseField d = this.durationField;
      if (d.entries != null) {
         return -9223372036854775807L;
      } else {
         long div = this.durationField.multiply(dividend, divisor);
         long mod = this.durationField.remainder(dividend, divisor);
         long roundDiv = mod + div;
         long roundMod = this.durationField.negate(roundDiv);
         long diff = this.durationField.subtract(roundDiv, dividend);
         return roundMod + diff - d.offset;
      }
   }
   @Override
   public final ByteRange toResult(long duration) {
      return this.durationField.toResult(this, duration);
   }
}
