/*
 * Maps each RoundingMode to a small case number for switch statements, indexed by ordinal. Entries
 * left at 0 belong to constants that have no case.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeMap {
   /**
    * The array is sized by the enum's length at run time, so every ordinal is a valid index.
    */
   public static final int[] CASE_BY_ORDINAL = new int[RoundingMode.values().length];

   static {
      // Each assignment has its own guard, so a missing constant leaves only its entry at 0 while
      // the rest still fill. For example, HALF_EVEN maps to 8.
      try {
         CASE_BY_ORDINAL[RoundingMode.UNNECESSARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         CASE_BY_ORDINAL[RoundingMode.DOWN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         CASE_BY_ORDINAL[RoundingMode.FLOOR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         CASE_BY_ORDINAL[RoundingMode.UP.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         CASE_BY_ORDINAL[RoundingMode.CEILING.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         CASE_BY_ORDINAL[RoundingMode.HALF_DOWN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         CASE_BY_ORDINAL[RoundingMode.HALF_UP.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         CASE_BY_ORDINAL[RoundingMode.HALF_EVEN.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
   }
}
