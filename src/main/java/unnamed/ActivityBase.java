/*
 * An Activity that keeps a lifecycle registry, a saved-state registry and a ViewModel store. Each
 * platform callback is forwarded as the matching lifecycle event. Create, start and resume are
 * sent after super; pause, stop and destroy are sent before super. Observers therefore see
 * up-events once the activity is in that state, and down-events before it leaves. The store is
 * fetched lazily and crosses configuration changes as the non-configuration instance. Saved state
 * from the registered providers is gathered into one bundle under a single key and read back in
 * onCreate.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Iterator;
import java.util.Map;

// Component activity: its lifecycle, its ViewModelStore and its saved state.
public class ActivityBase extends Activity implements SavedStateOwner, ViewModelStoreOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    public ViewModelStoreCompat viewModelStore;

    public ActivityBase() {
        // The observer is added in the constructor so it is present for ON_CREATE, the first event
        // dispatched.
        lifecycle.addObserver(new StateRestoreObserver(1, this));
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    /**
     * First tries the store retained across a configuration change, then falls back to a new empty
     * one. Once set, the field is kept by later calls.
     */
    public static void ensureViewModelStore(ActivityBase activity) {
        if (activity.viewModelStore == null) {
            activity.viewModelStore = (ViewModelStoreCompat) activity.getLastNonConfigurationInstance();
        }
        if (activity.viewModelStore == null) {
            activity.viewModelStore = new ViewModelStoreCompat();
        }
    }

    @Override
    public ViewModelStoreCompat getViewModelStore() {
        ensureViewModelStore(this);
        return viewModelStore;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    // The store outlives a configuration change.
    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The restored bundle is set before super.onCreate and the ON_CREATE event, so
            // observers that read the registry during creation find it.
            savedStateRegistry.restoredState = savedInstanceState.getBundle(Habb89b46._se_v1("").intern());
        }
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(this, LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(this, LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(this, LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(this, LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(this, LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(this, LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    // Each registered provider's state under its key.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle state = new Bundle();
        Iterator it = savedStateRegistry.providers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each provider is asked for its state at save time, so the bundle holds current
            // values, not the ones restored.
            state.putBundle((String) entry.getKey(), ((SavedBundleSupplier) entry.getValue()).saveState());
        }
        outState.putBundle(Habb89b46._se_v1("").intern(), state);
    }
}
