/*
 * Builds WebViewWrapper objects around a shared backend. The backend comes from a singleton cache
 * when present; otherwise a ProviderSingleton is created once under a lock. The singleton gets a
 * ProviderCompat only when the current provider version reaches the required one and the compat
 * reports support.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class WebViewProviderFactory {
    public static final SingletonCache providerCache;
    public static final WebViewProviderFactory instance = new WebViewProviderFactory();
    public static final ConstantsHolder defaultOptions;

    static {
        ClassResolver.resolve(WebViewMarker.class).name();
        providerCache = new SingletonCache(ProviderFactoryHolder.INSTANCE);
        defaultOptions = ConstantsHolder.DEFAULT;
    }

    public static WebViewWrapper getWebViewProvider(Context context) {
        // Calling getClass on context throws at once for null, before any state is touched.
        context.getClass();
        ResultCallback4 backend = (ResultCallback4) providerCache.get();
        if (backend == null) {
            // Double-checked: the unlocked read skips locking once the instance exists, and the
            // recheck under the lock stops two threads from both creating one.
            if (ProviderSingleton.instance == null) {
                ReentrantLock lock = ProviderSingleton.lock;
                lock.lock();
                try {
                    if (ProviderSingleton.instance == null) {
                        ProviderCompat compat = null;
                        try {
                            Version version = ProviderVersions.current();
                            if (version != null) {
                                BigInteger current = (BigInteger) version.bigInteger.get();
                                BigInteger minimum = (BigInteger) Version.REQUIRED.bigInteger.get();
                                // Versions are compared as BigIntegers, and an equal version
                                // counts as sufficient.
                                if (current.compareTo(minimum) >= 0) {
                                    ProviderCompat candidate = new ProviderCompat(context);
                                    if (candidate.isSupported()) {
                                        compat = candidate;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Any failure while probing leaves the backend without a compat layer.
                        }
                        // Created even when probing failed or was skipped, with a null compat, so
                        // later calls do not probe again.
                        ProviderSingleton.instance = new ProviderSingleton(compat);
                    }
                } finally {
                    lock.unlock();
                }
            }
            backend = ProviderSingleton.instance;
        }
        WebViewWrapper wrapper = new WebViewWrapper(backend);
        defaultOptions.getClass();
        return wrapper;
    }
}
