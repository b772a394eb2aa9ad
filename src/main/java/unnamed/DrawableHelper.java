package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable helpers of the AppCompat widgets. */
public final class DrawableHelper {
    /** Works around drawable-state faults of old platform versions; the versions this app runs on need nothing. */
    public static void fixDrawable(Drawable drawable) {
    }

    /** The blend mode of a tintMode attribute value, or {@code defaultMode} for an unknown value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
