package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

public class PopupMenuController extends MenuPopup implements ShowablePopup {
    public Rect epicenterBounds;
    public ViewController menu;
    public PopupWindow.OnDismissListener dismissListener;
    public View anchorView;
    public boolean forceShowIcon;
    public int gravity;
    public boolean showTitle;
    public int horizontalOffset;
    public int verticalOffset;
    public boolean showing;

    public void addMenu(ViewController menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setOverlapAnchor(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setHorizontalOffset(int x) {
        this.horizontalOffset = x;
    }

    public void setVerticalOffset(int y) {
        this.verticalOffset = y;
    }

    public void show() {
        this.showing = true;
    }

    @Override
    public boolean isShowing() {
        return this.showing;
    }
}
