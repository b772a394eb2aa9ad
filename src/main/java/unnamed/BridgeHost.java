package unnamed;

import android.webkit.WebStorage;

import java.util.List;

/** The webview plugin's api object; each name below is the same registrar. On its three channels (MediaUtils.bindCallbacks) Dart creates objects under ids, as MultiCallback's handlers do. */
public class BridgeHost extends Fetcher {
    public final ServiceLocator serviceLocator;
    public final ServiceLocator locator;
    public final ServiceLocator registrar;
    public final ServiceLocator binding;

    public BridgeHost(ServiceLocator registrar) {
        this.serviceLocator = registrar;
        this.locator = registrar;
        this.registrar = registrar;
        this.binding = registrar;
        this.config = () -> (Store) registrar.codec;
    }

    @Override
    public Object call(int method, List args) {
        PermissionChecker instances = (PermissionChecker) this.registrar.manager;
        long id = (Long) args.get(0);
        switch (method) {
            case 0:
                instances.add(id, new BridgeContext(this));
                break;
            case 1:
                instances.add(id, new BridgeCallback((String) args.get(1), this));
                break;
            default:
                instances.add(id, WebStorage.getInstance());
                break;
        }
        return null;
    }
}
