/*
 * Returns the device's current WebView package on Android O or later, and null on older versions.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

/** The installed WebView package. */
public final class WebViewPackages {
    public static PackageInfo getCurrentPackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage();
        }
        return null;
    }
}
