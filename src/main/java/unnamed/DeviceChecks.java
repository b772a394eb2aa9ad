/*
 * Sets a flag once, during class initialization, by comparing Build.MANUFACTURER and Build.MODEL
 * with constants, so the value stays fixed for the life of the process.
 */
package unnamed;

import android.os.Build;

import apkmanager.stringen.v1.Habb89b46;

public abstract class DeviceChecks {
   // True when the manufacturer and one of two models match
   public static final boolean isSpecialDevice;

   static {
      boolean matches;
      if (Habb89b46._se_v1("").intern().equals(Build.MANUFACTURER)) {
         String model = Build.MODEL;
         // Each comparison calls equals on the constant, so a null model gives false.
         if (Habb89b46._se_v1("").intern().equals(model) || Habb89b46._se_v1("").intern().equals(model)) {
            matches = true;
         } else {
            matches = false;
         }
      } else {
         matches = false;
      }

      isSpecialDevice = matches;
   }
}
