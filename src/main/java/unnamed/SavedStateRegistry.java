/*
 * Keeps saved-state providers in insertion order and hands out each key's restored bundle only
 * once.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

// Saved-state registry: providers by key, the restored state, and recreation requests.
public class SavedStateRegistry {
    public final LinkedHashMap providers = new LinkedHashMap();
    public Bundle restoredState;
    public boolean recreationRequested;

    public void registerProvider(String key, SavedBundleSupplier supplier) {
        // Registering a key that is already present replaces the earlier supplier.
        providers.put(key, supplier);
    }

    /**
     * Each key can be read only once. With restored keys a and b, consuming a returns its bundle,
     * and consuming a again returns null. After b is also consumed, the whole restored state is
     * dropped.
     */
    public Bundle consumeRestoredState(String key) {
        Bundle restored = this.restoredState;
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        if (restored.isEmpty()) {
            this.restoredState = null;
        }
        return state;
    }

    public void requestRecreation() {
        this.recreationRequested = true;
    }
}
