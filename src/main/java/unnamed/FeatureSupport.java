package unnamed;

import android.os.Build;

/** A WebView feature: supported by the platform from an SDK level, or by the WebView provider. */
public class FeatureSupport {
    public final int minSdk;

    public FeatureSupport(int minSdk) {
        this.minSdk = minSdk;
    }

    public boolean isSupportedByPlatform() {
        return Build.VERSION.SDK_INT >= this.minSdk;
    }

    /** No WebView provider's feature list is reachable in this app. */
    public boolean isSupportedByWebView() {
        return false;
    }
}
