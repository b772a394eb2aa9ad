/*
 * Checks once, when the class loads, whether one named class can be loaded and a second cannot;
 * isAvailable returns true only in that case.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

public abstract class ReflectionProbe {
   public static final Class presentClass;
   public static final boolean hasAltClass;

   static {
      final String className = StringDecoder._se_v1("").intern();
      Class altClass = null;
      Class foundClass = null;
      try {
         // Throwable is caught, so linkage errors count as absent just like
         // ClassNotFoundException.
         foundClass = Class.forName(className);
      } catch (Throwable ignored) {
         // class is not available
      }

      presentClass = foundClass;
      final String altClassName = StringDecoder._se_v1("").intern();
      try {
         altClass = Class.forName(altClassName);
      } catch (Throwable ignored) {
         // class is not available
      }

      hasAltClass = altClass != null;
   }

   public static boolean isAvailable() {
      // Both results are fixed at class load, so later calls never probe again.
      return presentClass != null && !hasAltClass;
   }
}
