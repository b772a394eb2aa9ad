package unnamed;

import android.content.Context;
import android.view.View;

import com.xitu.app.R;

public final class OverflowPopup extends PopupMenuHelper {
    public final int mode;
    public final OverflowPresenter menuHolder;

    public OverflowPopup(OverflowPresenter outer, Context context, SubMenuModel menu, View anchor) {
        super(context, menu, anchor, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.menuHolder = outer;
        if ((menu.item.flags & 0x20) != 32) {
            Object o;
            if (outer.overflowView == null) {
                o = outer.menuView;
            } else {
                o = outer.overflowView;
            }
            this.anchorView = (View)o;
        }
        ClipBuilder31 cb = (ClipBuilder31) (this.callback = outer.popupCallback);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(cb);
        }
    }

    public OverflowPopup(OverflowPresenter outer, Context context, ViewController settingsMenu, View anchor) {
        super(context, settingsMenu, anchor, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.menuHolder = outer;
        this.gravity = 8388613;
        ClipBuilder31 cb = (ClipBuilder31) (this.callback = outer.popupCallback);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(cb);
        }
    }

    @Override
    public final void onDismissed() {
        int i = this.mode;
        final OverflowPresenter presenter = this.menuHolder;
        switch(i) {
            case 1:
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
