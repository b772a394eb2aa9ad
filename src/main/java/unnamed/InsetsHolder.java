package unnamed;

import android.view.View;
import android.view.WindowInsets;

// Window insets over the platform's, by type (impl).
public class InsetsHolder {
    public final BaseInsetsImpl impl;

    public InsetsHolder(WindowInsets insets) {
        impl = new RootWindowInsets(this, insets);
    }

    public static InsetsHolder wrap(WindowInsets insets, View view) {
        return new InsetsHolder(insets);
    }
}
