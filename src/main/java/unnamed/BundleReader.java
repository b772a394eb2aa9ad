/*
 * Reads the parcelable stored under key, or null when none exists.
 */
package unnamed;

import android.os.Bundle;

public final class BundleReader {
    public static Object getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
