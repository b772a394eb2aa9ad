/*
 * Abstract backing for an InsetsHolder built on platform WindowInsets; subclasses answer insets
 * and visibility for a type mask, with or without visibility, and react when the root view
 * changes.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

// The platform-backed part of an InsetsHolder: insets by type.
public abstract class BaseInsetsImpl {
    public final InsetsHolder host;
    public final WindowInsets platformInsets;

    public BaseInsetsImpl(InsetsHolder host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public abstract InsetValues getInsets(int typeMask);

    public abstract InsetValues getInsetsIgnoringVisibility(int typeMask);

    public abstract boolean isVisible(int typeMask);

    public abstract void onRootViewChanged(View view);
}
