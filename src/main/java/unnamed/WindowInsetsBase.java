package unnamed;

import android.view.WindowInsets;

// The platform-backed part of a WindowInsetsWrapper: the platform insets, the root view's visible insets and
// the system bars' visibility state.
public class WindowInsetsBase {
    public final WindowInsetsWrapper host;
    public final WindowInsets platformInsets;
    public InsetValues rootInsets;
    public int visibleState;

    public WindowInsetsBase(WindowInsetsWrapper host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public static boolean insetsEqual(int state, int otherState) {
        return state == otherState;
    }

    public WindowInsetsWrapper consumeDisplayCutout() {
        return host;
    }

    public CutoutWrapper getDisplayCutout() {
        return null;
    }
}
