package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The R (API 30) SDK extension level; call on API 30 and later. */
public final class ExtensionVersion {
    public static int getLevel() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
