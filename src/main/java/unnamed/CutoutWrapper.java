/*
 * Holds one platform DisplayCutout, fixed at construction, with no behavior of its own.
 */
package unnamed;

import android.view.DisplayCutout;

// A display cutout.
public final class CutoutWrapper {
    public final DisplayCutout cutout;

    public CutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}
