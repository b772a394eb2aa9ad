package unnamed;

import android.view.Window;

/** Whether a window's decor view fits the system windows, on API 30 and later. */
public final class WindowHelper {
    public static void applyOnApi35(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }

    public static void applyOnApi30(Window window, boolean fits) {
        applyOnApi35(window, fits);
    }
}
