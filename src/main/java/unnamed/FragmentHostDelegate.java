package unnamed;

import android.os.Handler;

public final class FragmentHostDelegate implements ConfigurationProvider, ViewModelStoreOwner, BackPressedOwner, SavedStateOwner {

    public final FragmentHost fragment;
    public final FragmentHost fragmentHost;
    public final Handler handler;
    public final HostState hostState;

    public FragmentHostDelegate(FragmentHost fragment) {
        this.fragment = fragment;
        this.fragmentHost = fragment;
        this.handler = new Handler();
        this.hostState = new HostState();
    }

    @Override
    public final void addOnConfigurationChangedListener(ConfigChangeListener listener) {
        this.fragment.addOnConfigurationChangedListener(listener);
    }

    @Override
    public final HostLifecycle getLifecycle() {
        return this.fragment.mFragmentLifecycleRegistry;
    }

    @Override
    public final BackPressedDispatcher getOnBackPressedDispatcher() {
        return this.fragment.getOnBackPressedDispatcher();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return this.fragment.getSavedStateRegistry();
    }

    @Override
    public final ViewModelStoreCompat getViewModelStore() {
        return this.fragment.getViewModelStore();
    }

    @Override
    public final void removeOnConfigurationChangedListener(ConfigChangeListener listener) {
        this.fragment.removeOnConfigurationChangedListener(listener);
    }
}
