/*
 * Keeps the registered listeners in a list guarded by one static lock.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

// The sidecar window backend; without a sidecar each listener gets an empty layout.
public final class ProviderSingleton implements ResultCallback4 {
    public static ProviderSingleton instance;
    /**
     * The lock is static, so every instance shares it.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public final ProviderCompat compat;
    public final ArrayList listeners = new ArrayList();

    public ProviderSingleton(ProviderCompat compat) {
        this.compat = compat;
    }

    @Override
    public void register(Context context, LaunchOptions options, LaunchListener listener) {
        lock.lock();
        try {
            listeners.add(listener);
        } finally {
            lock.unlock();
        }
        // The callback runs after the lock is released, so listener code never runs while holding
        // it.
        if (compat == null) {
            listener.accept(new WindowLayoutInfo(EmptyList.EMPTY));
        }
    }

    @Override
    public void unregister(LaunchListener listener) {
        lock.lock();
        try {
            // remove matches with equals and drops only the first occurrence, so a listener added
            // twice stays registered once.
            listeners.remove(listener);
        } finally {
            lock.unlock();
        }
    }
}
