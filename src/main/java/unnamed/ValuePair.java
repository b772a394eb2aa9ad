/*
 * Immutable pair of two Value objects with value-based equality, hashing and a text form.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

public final class ValuePair {
   public final Value first;
   public final Value second;

   public ValuePair(final Value first, final Value second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ValuePair.class == other.getClass()) {
         ValuePair pair = (ValuePair)other;
         // Null fields make equals and hashCode throw NullPointerException.
         return this.first.equals(pair.first) && this.second.equals(pair.second);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Order matters: first is multiplied by 31, so (a, b) and (b, a) usually hash differently.
      return this.first.hashCode() * 31 + this.second.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder(StringDecoder._se_v1("").intern())).append(this.first);
      String secondPart;
      // When both values are equal, the second is left out of the text and only the first is
      // shown.
      if (this.first.equals(this.second)) {
         secondPart = "";
      } else {
         secondPart = (new StringBuilder(StringDecoder._se_v1("").intern())).append(this.second).toString();
      }

      return ConfigUtil.appendAndBuild(builder, secondPart, StringDecoder._se_v1("").intern());
   }
}
