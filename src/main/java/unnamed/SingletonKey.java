/*
 * A key type that is equal to itself and unequal to objects of other types. Its static block calls
 * helper methods once, when the class is initialised.
 */
package unnamed;

public final class SingletonKey {
   static {
      ConfigUtil.of(0, 1, 2, 3, 4);
      MathUtils.intToString(5);
      MathUtils.intToString(6);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof SingletonKey) {
         throw null;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
