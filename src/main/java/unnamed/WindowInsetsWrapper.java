package unnamed;

import android.view.View;
import android.view.WindowInsets;

// Window insets over the platform's, with display-cutout support (impl).
public class WindowInsetsWrapper {
    public final WindowInsetsBase impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        impl = new DisplayCutoutInsets(this, insets);
    }

    public static WindowInsetsWrapper wrap(WindowInsets insets, View view) {
        return new WindowInsetsWrapper(insets);
    }
}
