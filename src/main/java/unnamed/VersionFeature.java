/*
 * A WebView feature known by a public and an internal name. It counts as supported when the device
 * runs SDK 33 or later, or else when the WebView reports it.
 */
package unnamed;

import android.os.Build;

/** A WebView feature of the platform from SDK 33. */
public class VersionFeature extends FeatureSupport {
    public final String publicName;
    public final String internalName;

    public VersionFeature(String publicName, String internalName) {
        super(Build.VERSION_CODES.TIRAMISU);
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public boolean isSdk33OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public boolean isSupportedByPlatform() {
        return isSdk33OrLater();
    }

    /**
     * The platform check runs first, so isSupportedByWebView is asked only below SDK 33.
     */
    public boolean isSupported() {
        return isSupportedByPlatform() || isSupportedByWebView();
    }
}
