/*
 * Value object that pairs a name, an optional tag and a picture type with a byte payload, stored
 * under a fixed key passed to KeyBase. writeTo hands the payload and its type to a PayloadSink,
 * and equals and hashCode cover all four fields, comparing the bytes by content.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Arrays;
import java.util.Objects;

public final class KeyedPayload extends KeyBase {
   public final byte[] data;
   public final String name;
   public final String tag;
   public final int pictureType;

   public KeyedPayload(String name, String tag, int pictureType, byte[] data) {
      super(Habb89b46._se_v1("").intern());
      this.name = name;
      this.tag = tag;
      this.pictureType = pictureType;
      // The array is stored as given, so changing it afterwards changes equals and hashCode.
      this.data = data;
   }

   @Override
   public final void writeTo(PayloadSink sink) {
      sink.write(this.data, this.pictureType);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other == null) {
            return false;
         } else if (KeyedPayload.class != other.getClass()) {
            return false;
         } else {
            KeyedPayload payload = (KeyedPayload)other;
            if (this.pictureType != payload.pictureType) {
               return false;
            } else if (!this.name.equals(payload.name)) {
               return false;
            } else if (!Objects.equals(this.tag, payload.tag)) {
               return false;
            } else {
               return Arrays.equals(this.data, payload.data);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines pictureType, name, tag (0 when null) and the array content with factor 31, the
      // same fields equals compares, so equal objects hash alike.
      int hash = HashUtils.combine((527 + this.pictureType) * 31, this.name, 31);
      String tag = this.tag;
      int tagHash;
      if (tag != null) {
         tagHash = tag.hashCode();
      } else {
         tagHash = 0;
      }

      return (hash + tagHash) * 31 + Arrays.hashCode(this.data);
   }

   @Override
   public final String toString() {
      return this.key + Habb89b46._se_v1("").intern() + this.name + Habb89b46._se_v1("").intern() + this.tag;
   }
}
