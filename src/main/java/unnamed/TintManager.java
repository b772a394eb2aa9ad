package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Applies tints to drawables. */
public final class TintManager {
    /** Filters the drawable with the tint's color for the given state (blend mode SRC_IN unless set); no tint set clears the filter. */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        if (tint.tintList == null) {
            drawable.setColorFilter(null);
            return;
        }
        PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        int color = tint.tintList.getColorForState(state, 0);
        drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
    }
}
