/*
 * Holds four immutable inset sizes and converts to and from the platform's Insets, copying them in
 * left, top, right, bottom order.
 */
package unnamed;

import android.graphics.Insets;

// Four inset sizes (left, top, right, bottom).
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues fromPlatform(Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Builds a new platform Insets on each call.
     */
    public Insets getInsets() {
        return Insets.of(left, top, right, bottom);
    }
}
