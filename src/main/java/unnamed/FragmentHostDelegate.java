/*
 * Adapts a FragmentHost to the configuration, view-model, back-press and saved-state owner
 * interfaces by forwarding each call to that host. Apart from the host references, the delegate
 * keeps only a Handler and a HostState.
 */
package unnamed;

import android.os.Handler;

public final class FragmentHostDelegate implements ConfigurationProvider, ViewModelStoreOwner, BackPressedOwner, SavedStateOwner {

    public final FragmentHost activity;
    /**
     * Holds the same object as activity; both fields are set from the single constructor argument.
     */
    public final FragmentHost fragmentHost;
    public final Handler handler;
    public final HostState hostState;

    public FragmentHostDelegate(FragmentHost activity) {
        this.activity = activity;
        this.fragmentHost = activity;
        // The no-argument Handler binds to the constructing thread's Looper, so the delegate must
        // be built on a thread that has one.
        this.handler = new Handler();
        this.hostState = new HostState();
    }

    @Override
    public final void addOnConfigurationChangedListener(ConfigChangeListener listener) {
        this.activity.addOnConfigurationChangedListener(listener);
    }

    @Override
    public final HostLifecycle getLifecycle() {
        // Returns the host's mFragmentLifecycleRegistry field directly, not a value from a getter.
        return this.activity.mFragmentLifecycleRegistry;
    }

    @Override
    public final BackPressedDispatcher getOnBackPressedDispatcher() {
        return this.activity.getOnBackPressedDispatcher();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return this.activity.getSavedStateRegistry();
    }

    @Override
    public final ViewModelStoreCompat getViewModelStore() {
        return this.activity.getViewModelStore();
    }

    @Override
    public final void removeOnConfigurationChangedListener(ConfigChangeListener listener) {
        this.activity.removeOnConfigurationChangedListener(listener);
    }
}
