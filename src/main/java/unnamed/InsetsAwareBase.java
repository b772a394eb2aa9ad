package unnamed;

import android.view.WindowInsets;

// Builds window insets on a platform builder (insetsTarget), empty or from a state's insets.
public class InsetsAwareBase {
    public final WindowInsets.Builder insetsTarget;

    public InsetsAwareBase() {
        insetsTarget = new WindowInsets.Builder();
    }

    public InsetsAwareBase(InsetsHolder state) {
        insetsTarget = new WindowInsets.Builder(state.impl.platformInsets);
    }

    public void onInsetsChanged(int typeMask, InsetValues insets) {
    }
}
