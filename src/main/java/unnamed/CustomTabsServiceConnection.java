package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import apkmanager.stringen.v1.Habb89b46;

/**
 * ServiceConnection class that needs to be implemented to use the service
 * connection. Clients should override
 * {@link #onCustomTabsServiceConnected(ComponentName, CustomTabsSession)} and
 * {@link #onServiceDisconnected(ComponentName)}.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    /**
     * Called when the service is connected.
     *
     * @param name                    The concrete component name of the service
     *                                that has been connected.
     * @param session The session for the connected service.
     */
    public abstract void onCustomTabsServiceConnected(
            ComponentName name, CustomTabsSession session);

    /**
     * Wraps the connected binder in a session and passes it on. Uses the local
     * interface when the binder lives in this process, a proxy otherwise.
     *
     * @param componentName The concrete component name of the service that is
     *                      being connected.
     * @param binder        The service that is being connected.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        if (mApplicationContext != null) {
            int stubId = TabsServiceStub.stubId;
            TabsServiceApi service;
            if (binder == null) {
                service = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(TabsServiceApi.DESCRIPTOR);
                if (localInterface != null && localInterface instanceof TabsServiceApi) {
                    service = (TabsServiceApi) localInterface;
                } else {
                    TabsServiceProxy proxy = new TabsServiceProxy();
                    proxy.remote = binder;
                    service = proxy;
                }
            }
            onCustomTabsServiceConnected(componentName,
                    new ConnectedTabsSession(service, componentName));
        } else {
            Assertions.fail(Habb89b46._se_v1("")
                    .intern());
        }
    }

    /**
     * Specifies the {@link Context} to bind the service. Must be called before the
     * service connection starts.
     *
     * @param applicationContext {@link Context} to bind the service
     */
    public void setApplicationContext(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }


}
