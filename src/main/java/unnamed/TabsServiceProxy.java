package unnamed;

import android.os.IBinder;

/** The Custom Tabs service interface of a service in another process: calls go through its binder. */
public class TabsServiceProxy implements TabsServiceApi {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
