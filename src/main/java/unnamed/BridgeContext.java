package unnamed;

/** A webview object of the plugin (a WebViewClient proxy, or one that Dart creates under an id); it knows its api. */
public class BridgeContext {
    public static int TYPE;
    public static int statusCode;
    public final BridgeHost host;

    public BridgeContext(BridgeHost host) {
        this.host = host;
    }
}
