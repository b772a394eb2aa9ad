package unnamed;

import android.view.MenuItem;

// The items of a list-menu presenter's menu, by position.
public class MenuAdapter {
    public final TouchTracker presenter;

    public MenuAdapter(TouchTracker presenter) {
        this.presenter = presenter;
    }

    public MenuItem getItem(int position) {
        return presenter.menu.getItem(position);
    }
}
