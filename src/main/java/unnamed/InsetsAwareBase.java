package unnamed;

import android.view.WindowInsets;

// Builds window insets on a platform builder (insetsTarget), empty or from a state's insets.
public class InsetsAwareBase {
    public final WindowInsets.Builder insetsTarget;

    public InsetsAwareBase() {
        insetsTarget = new WindowInsets.Builder();
    }

    public InsetsAwareBase(InsetsState state) {
        insetsTarget = state.platformInsets != null ? new WindowInsets.Builder(state.platformInsets)
                : new WindowInsets.Builder();
    }

    public void onInsetsChanged(int typeMask, InsetValues insets) {
    }
}
