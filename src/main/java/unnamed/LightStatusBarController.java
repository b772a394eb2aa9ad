package unnamed;

import android.view.View;
import android.view.Window;

public final class LightStatusBarController extends WindowController {
    public LightStatusBarController(Window window) {
        super(window);
    }

    @Override
    public final void setLightNavigationBar(boolean light) {
        Window window = this.window;
        if (light) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            return;
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-17));
    }
}
