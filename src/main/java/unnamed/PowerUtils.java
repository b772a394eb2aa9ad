/*
 * Reports whether the device's battery saver is on, through the given PowerManager.
 */
package unnamed;

import android.os.PowerManager;

public final class PowerUtils {
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }
}
