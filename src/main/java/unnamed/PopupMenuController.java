/*
 * Setters only store values. show then builds a ListPopupWindow that lists the menu's item titles
 * at the anchor view, applying the stored gravity, offsets, epicenter bounds and dismiss listener.
 * The window is kept in a field so isShowing can report on it. Clicking an item runs its action
 * through the menu and dismisses the list. addMenu and setAnchorView must be called before show,
 * which reads both without null checks.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import java.util.ArrayList;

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
    public ListPopupWindow window;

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

    // A list of the menu's item titles at the anchor; a click runs the item and closes the list.
    public void show() {
        // Stops a second window from being stacked over one that is already visible.
        if (isShowing()) {
            return;
        }
        ArrayList titles = new ArrayList();
        // Titles are captured once, so later changes to the menu don't update an open list.
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        ListPopupWindow window = new ListPopupWindow(anchorView.getContext());
        window.setAdapter(new ArrayAdapter(anchorView.getContext(), android.R.layout.simple_list_item_1, titles));
        window.setAnchorView(anchorView);
        window.setDropDownGravity(gravity);
        window.setHorizontalOffset(horizontalOffset);
        window.setVerticalOffset(verticalOffset);
        window.setEpicenterBounds(epicenterBounds);
        window.setOnDismissListener(dismissListener);
        // position indexes the titles list, which was built in menu order, so getItem(position)
        // finds the clicked item.
        window.setOnItemClickListener((parent, view, position, id) -> {
            menu.performItemAction(menu.getItem(position), null, 0);
            window.dismiss();
        });
        // Stored before showing so isShowing reflects this window; once it is dismissed, isShowing
        // turns false and the next show builds a new one.
        this.window = window;
        window.show();
    }

    @Override
    public boolean isShowing() {
        return window != null && window.isShowing();
    }
}
