package unnamed;

import android.view.MenuItem;

/** Support menu item. */
public interface MenuItemHandle extends MenuItem {
}
