package unnamed;

/** The WebView features the app checks: renderer termination (platform from SDK 29). */
public final class WebViewFeatureInternal {
    public static FeatureSupport supportFlags = new FeatureSupport(29);

    public static RuntimeException createUnsupportedException() {
        return new UnsupportedOperationException();
    }
}
