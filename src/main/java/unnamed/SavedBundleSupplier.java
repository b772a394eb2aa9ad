package unnamed;

import android.os.Bundle;

// Supplies a saved-state Bundle to the SavedStateRegistry.
public interface SavedBundleSupplier {
    Bundle saveState();
}
