/*
 * Sets one inset type on a builder that must be a WindowInsets.Builder, else the cast throws.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsDispatcher {
    public static void applyInsets(Object builder, int type, Insets insets) {
        ((WindowInsets.Builder) builder).setInsets(type, insets);
    }
}
