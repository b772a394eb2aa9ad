/*
 * Holds the parts a fragment host exposes. The lifecycle registry and the listener list are
 * created with the host, while the back dispatcher, saved-state registry and ViewModelStore stay
 * null until they are assigned.
 */
package unnamed;

import java.util.ArrayList;

// Fragment host activity: its configuration listeners, lifecycle, back dispatcher, saved state and ViewModelStore.
public class FragmentHost {
    public final HostLifecycle mFragmentLifecycleRegistry = new HostLifecycle();
    public final ArrayList configListeners = new ArrayList();
    public BackPressedDispatcher backDispatcher;
    public SavedStateRegistry savedStateRegistry;
    public ViewModelStoreCompat viewModelStore;

    /**
     * The list allows duplicates, and remove drops only the first matching entry.
     */
    public void addOnConfigurationChangedListener(ConfigChangeListener listener) {
        configListeners.add(listener);
    }

    public void removeOnConfigurationChangedListener(ConfigChangeListener listener) {
        configListeners.remove(listener);
    }

    /**
     * This getter and getDispatcher return the same field, so both always agree.
     */
    public BackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public BackPressedDispatcher getDispatcher() {
        return backDispatcher;
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public ViewModelStoreCompat getViewModelStore() {
        return viewModelStore;
    }
}
