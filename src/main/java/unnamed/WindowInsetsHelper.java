/*
 * Runs the given local insets through the root view's computeSystemWindowInsets and writes the
 * resulting system window insets back into outLocalInsets. That rect is therefore both input and
 * output, and the platform call fills outLocalFrame.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void computeInsets(View rootView, final Rect outLocalInsets, final Rect outLocalFrame) {
        // WindowInsets.Builder and Insets require API 29 or later.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(outLocalInsets)).build();
        WindowInsets outsets = rootView.computeSystemWindowInsets(insets, outLocalFrame);
        Insets winsets = outsets.getSystemWindowInsets();
        outLocalInsets.set(winsets.left, winsets.top, winsets.right, winsets.bottom);
    }
}
