package unnamed;

import android.os.HandlerThread;

/** The asynchronous adapter factory: one callback and one queueing thread from its suppliers. */
public final class AdapterBuilder implements AdapterFactory {
    public IndexedSupplier primarySupplier;
    public IndexedSupplier secondarySupplier;
    public boolean enabled;

    @Override
    public final Adapter intercept(AdapterConfig config) {
        return new Adapter((HandlerThread) primarySupplier.get(), (HandlerThread) secondarySupplier.get(), config);
    }
}
