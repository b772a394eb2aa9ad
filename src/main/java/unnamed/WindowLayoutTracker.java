/*
 * Tracks window layout per Context, sharing one LayoutListenerGroup among all listeners registered
 * for the same context. register adds the listener to an existing group or creates one. For an
 * Activity it binds a proxy to the window layout component and keeps the handle. For any other
 * context it immediately feeds the group a layout built from an empty list. unregister removes the
 * listener and, once the group is empty, drops the group and invokes its handle. Three maps
 * (context to group, listener to context, group to handle) are all read and written under lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import apkmanager.stringen.v1.Habb89b46;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class WindowLayoutTracker implements ResultCallback4 {
    public final WindowLayoutComponent windowComponent;
    public final ProxyBinder adapter;
    public final ReentrantLock lock;
    public final LinkedHashMap contextToState;
    public final LinkedHashMap consumerToContext;
    public final LinkedHashMap stateToRequest;

    public WindowLayoutTracker(WindowLayoutComponent component, ProxyBinder adapter) {
        this.windowComponent = component;
        this.adapter = adapter;
        this.lock = new ReentrantLock();
        this.contextToState = new LinkedHashMap();
        this.consumerToContext = new LinkedHashMap();
        this.stateToRequest = new LinkedHashMap();
    }

    @Override
    public final void unregister(LaunchListener listener) {
        try {
            LinkedHashMap map = this.contextToState;
            LinkedHashMap consumersToContext = this.consumerToContext;
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // An unknown listener returns early; the finally block still releases the lock.
                Context context = (Context)consumersToContext.get(listener);
                if (context == null) {
                    return;
                }
                LayoutListenerGroup state = (LayoutListenerGroup)map.get(context);
                if (state == null) {
                    return;
                }
                Set set = state.listeners;
                // The group's own lock guards its listener set. It is always taken inside the
                // tracker lock, never the reverse.
                state.lock.lock();
                try {
                    set.remove(listener);
                } finally {
                    state.lock.unlock();
                }
                consumersToContext.remove(listener);
                // Only the last listener of a context tears the group down.
                if (set.isEmpty()) {
                    map.remove(context);
                    ProxyHandle request = (ProxyHandle)this.stateToRequest.remove(state);
                    if (request != null) {
                        // This invokes the stored method on its receiver with its argument, a call
                        // captured when the proxy was bound.
                        request.method.invoke(request.receiver, request.argument);
                    }
                }
            } finally {
                lock.unlock();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void register(Context ctx, LaunchOptions options, LaunchListener listener) {
        LinkedHashMap map = this.contextToState;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            LayoutListenerGroup tracker = (LayoutListenerGroup)map.get(ctx);
            Map consumerContexts = this.consumerToContext;
            kotlin.Unit track;
            // track is Unit when an existing group took the listener and null when a new group is
            // needed.
            if (tracker != null) {
                tracker.addListener(listener);
                consumerContexts.put(listener, ctx);
                track = kotlin.Unit.INSTANCE;
            } else {
                track = null;
            }
            if (track == null) {
                LayoutListenerGroup newTracker = new LayoutListenerGroup(ctx);
                map.put(ctx, newTracker);
                consumerContexts.put(listener, ctx);
                newTracker.addListener(listener);
                // A non-Activity context has no window to bind, so its group receives a layout
                // built from an empty list straight away.
                if (!(ctx instanceof Activity)) {
                    newTracker.accept(new WindowLayoutInfo(EmptyList.EMPTY));
                } else {
                    ProxyHandle handle = this.adapter.bindProxy(this.windowComponent, ClassResolver.classOf(WindowLayoutInfo.class), (Activity)ctx, new WindowLayoutCallback(1, newTracker, LayoutListenerGroup.class, Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), 0, 0));
                    // The handle is keyed by group so that unregister can find and invoke it once
                    // the group empties.
                    this.stateToRequest.put(newTracker, handle);
                }
            }
        } catch (Throwable e) {
            // Checked throwables from binding escape through rethrow; finally still unlocks.
            throw rethrow(e);
        } finally {
            lock.unlock();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
