package unnamed;

import android.os.HandlerThread;

/** The asynchronous adapter factory: one callback and one queueing thread from its suppliers. */
public final class AdapterBuilder implements AdapterFactory {
    public IndexedSupplier callbackThreadSupplier;
    public IndexedSupplier queueingThreadSupplier;
    public boolean enabled;

    @Override
    public final Adapter intercept(AdapterConfig config) {
        return new Adapter((HandlerThread) callbackThreadSupplier.get(), (HandlerThread) queueingThreadSupplier.get(), config);
    }
}
