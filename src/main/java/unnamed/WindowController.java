/*
 * Base for controllers bound to one Window; each subclass decides how to apply a light navigation
 * bar.
 */
package unnamed;

import android.view.Window;

public abstract class WindowController {
    public final Window window;

    public WindowController(Window window) {
        this.window = window;
    }

    public abstract void setLightNavigationBar(boolean light);
}
