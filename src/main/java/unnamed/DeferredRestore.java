/*
 * Takes the registry's saved state under a fixed key on the first restore call only. Later calls
 * keep that first result, even when it was null.
 */
package unnamed;

import android.os.Bundle;

import apkmanager.stringen.v1.Habb89b46;

// Restores the SavedStateHandles' state from the registry once.
public class DeferredRestore {
    public final SavedStateRegistry registry;
    public boolean restored;
    public Bundle restoredState;

    public DeferredRestore(SavedStateRegistry registry) {
        this.registry = registry;
    }

    public void restore() {
        if (!restored) {
            restoredState = registry.consumeRestoredState(Habb89b46._se_v1("").intern());
            restored = true;
        }
    }
}
