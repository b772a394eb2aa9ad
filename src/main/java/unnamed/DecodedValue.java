/*
 * Holds a small signed value unpacked from a 16-bit field together with a code and an index, and
 * compares and hashes by all three.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class DecodedValue {
   public final int code;
   public final int index;
   public final float value;

   public DecodedValue(float value, int code, int index) {
      this.code = code;
      this.index = index;
      this.value = value;
   }

   // Bits 13-15 hold the code, bits 10-12 the index, bit 9 the sign and bits 0-8 the magnitude in tenths.
   public static DecodedValue decode(int bits) {
      // Example: bits 0x4A19 give code 2, index 2, the sign bit set and magnitude 25, so the value
      // is -2.5.
      int code = bits >> 13 & 7;
      // A zero code means no value is present, so callers get null.
      if (code == 0) {
         return null;
      }
      int sign = (bits & 0x200) != 0 ? -1 : 1;
      return new DecodedValue((bits & 0x1ff) * sign / 10.0F, code, bits >> 10 & 7);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof DecodedValue)) {
         return false;
      }
      DecodedValue decoded = (DecodedValue) other;
      // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
      // consistent with Float.hashCode.
      return this.code == decoded.code && this.index == decoded.index && Float.compare(this.value, decoded.value) == 0;
   }

   @Override
   public final int hashCode() {
      int base = (this.code * 31 + this.index) * 31;
      return Float.hashCode(this.value) + base;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(Habb89b46._se_v1("").intern());
      builder.append(this.code);
      builder.append(Habb89b46._se_v1("").intern());
      builder.append(this.index);
      builder.append(Habb89b46._se_v1("").intern());
      builder.append(this.value);
      builder.append('}');
      return builder.toString();
   }
}
