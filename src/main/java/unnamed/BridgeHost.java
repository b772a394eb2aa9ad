package unnamed;

/** The webview plugin's api object; each name below is the same registrar. */
public class BridgeHost {
    public final ServiceLocator serviceLocator;
    public final ServiceLocator locator;
    public final ServiceLocator registrar;
    public final ServiceLocator binding;

    public BridgeHost(ServiceLocator registrar) {
        this.serviceLocator = registrar;
        this.locator = registrar;
        this.registrar = registrar;
        this.binding = registrar;
    }
}
