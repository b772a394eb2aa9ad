/*
 * Overflow popup with two modes. Mode 0 is built from a submenu model and mode 1 from a menu
 * controller. Both constructors hand the presenter's popup callback to this helper and to any
 * popup already created. On dismissal, each mode clears its own slot on the presenter
 * (actionButtonPopup or overflowPopup) before the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.xitu.app.R;

public final class OverflowPopup extends PopupMenuHelper {
    public final int mode;
    public final OverflowPresenter presenter;

    public OverflowPopup(OverflowPresenter presenter, Context context, SubMenuModel menu, View anchor) {
        super(context, menu, anchor, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.presenter = presenter;
        // Masking with 0x20 and comparing to 32 tests that single bit. Only when the bit is clear
        // is the anchor moved to the overflow view, or to the menu view if there is no overflow
        // view.
        if ((menu.item.flags & 0x20) != 32) {
            View overflowAnchor;
            if (presenter.overflowView == null) {
                overflowAnchor = presenter.menuView;
            } else {
                overflowAnchor = presenter.overflowView;
            }
            this.anchorView = overflowAnchor;
        }
        // The popup may already exist, so the callback is set on it directly as well as stored.
        ClipBuilder31 cb = (ClipBuilder31) (this.callback = presenter.popupCallback);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(cb);
        }
    }

    public OverflowPopup(OverflowPresenter presenter, Context context, ViewController menu, View anchor) {
        super(context, menu, anchor, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.presenter = presenter;
        this.gravity = Gravity.END;
        ClipBuilder31 cb = (ClipBuilder31) (this.callback = presenter.popupCallback);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(cb);
        }
    }

    @Override
    public final void onDismissed() {
        switch(this.mode) {
            case 1:
                // Mode 1 also closes the presenter's menu, if any, before releasing the overflow
                // popup reference.
                ViewController menu = presenter.menu;
                if (menu != null) {
                    menu.close(true);
                }
                presenter.overflowPopup = null;
                super.onDismissed();
                break;
            default:
                presenter.actionButtonPopup = null;
                super.onDismissed();
        }
    }
}
