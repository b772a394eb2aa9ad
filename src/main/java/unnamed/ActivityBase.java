package unnamed;

import android.app.Activity;

// Component activity: its lifecycle and its ViewModelStore.
public class ActivityBase extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();
    public ViewModelStoreCompat viewModelStore;

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    public static void _access$ensureViewModelStore(ActivityBase activity) {
        if (activity.viewModelStore == null) {
            activity.viewModelStore = new ViewModelStoreCompat();
        }
    }
}
