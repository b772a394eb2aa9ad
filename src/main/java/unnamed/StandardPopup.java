/*
 * A popup menu controller that keeps its context, style attribute and overflow-only flag, and sets
 * the inherited menu and anchor view from its constructor arguments.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class StandardPopup extends PopupMenuController {
    public final Context context;
    public final int styleAttr;
    public final boolean overflowOnly;

    public StandardPopup(Context context, ViewController menu, View anchor, int styleAttr, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchor;
        this.styleAttr = styleAttr;
        this.overflowOnly = overflowOnly;
    }
}
