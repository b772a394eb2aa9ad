package unnamed;

import android.content.ComponentName;

/** The session of a connected Custom Tabs service: its interface and component. */
public class ConnectedTabsSession extends CustomTabsSession {
    public final TabsServiceApi service;
    public final ComponentName componentName;

    public ConnectedTabsSession(TabsServiceApi service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
