package unnamed;

import android.os.Build;

/** The WebView features the app checks: renderer termination (platform from SDK 29). */
public final class WebViewFeatureInternal {
    public static FeatureSupport supportFlags = new FeatureSupport(Build.VERSION_CODES.Q);

    public static RuntimeException createUnsupportedException() {
        return new UnsupportedOperationException();
    }
}
