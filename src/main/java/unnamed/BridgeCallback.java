package unnamed;

/** An object that Dart creates with a name (a JavaScript channel); kept by the instance manager. */
public class BridgeCallback {
    public final String name;
    public final BridgeHost host;

    public BridgeCallback(String name, BridgeHost host) {
        this.name = name;
        this.host = host;
    }
}
