/*
 * Answers inset queries from the platform WindowInsets kept in the base class. Each query converts
 * the type mask with InsetsImpl.toPlatformType, asks platformInsets, and wraps any Insets result
 * with InsetValues.fromPlatform.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class RootWindowInsets extends BaseInsetsImpl {
    public static final InsetsHolder CONSUMED;

    static {
        // Wraps the platform's already-consumed WindowInsets constant, available from API level
        // 30, with a null second argument.
        CONSUMED = InsetsHolder.wrap(android.view.WindowInsets.CONSUMED, null);
    }

    public RootWindowInsets(InsetsHolder holder, WindowInsets windowInsets) {
        super(holder, windowInsets);
    }

    @Override
    public InsetValues getInsets(int typeMask) {
        return InsetValues.fromPlatform(platformInsets.getInsets(InsetsImpl.toPlatformType(typeMask)));
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return InsetValues.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsImpl.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetsImpl.toPlatformType(typeMask));
    }

    @Override
    public final void onRootViewChanged(View view) {
    }
}
