/*
 * Popup menu controller that keeps the context, style attribute and overflow-only flag it is
 * given, and sets the inherited anchor view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class CascadingPopup extends PopupMenuController {
    public final Context context;
    public final int styleAttr;
    public final boolean overflowOnly;

    public CascadingPopup(Context context, View anchor, int styleAttr, boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchor;
        this.styleAttr = styleAttr;
        this.overflowOnly = overflowOnly;
    }
}
