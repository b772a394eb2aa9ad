package unnamed;

/** Handler of incoming messages on a message channel. */
public interface BridgeCallback2 {
    void invoke(Object message, ModuleRegistry reply);
}
