/*
 * Adapts an expand/collapse listener so it receives items mapped through ItemMapper. Each callback
 * maps the platform item first, then forwards it and returns the listener's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandWrapper implements MenuItem.OnActionExpandListener {

    public final MenuItem.OnActionExpandListener listener;

    public final ItemMapper wrapper;

    public MenuItemExpandWrapper(ItemMapper provider, MenuItem.OnActionExpandListener listener) {
        this.wrapper = provider;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapse and expand map the item the same way before delegating.
        MenuItem compatItem = this.wrapper.mapItem(item);
        return this.listener.onMenuItemActionCollapse(compatItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem compatItem = this.wrapper.mapItem(item);
        return this.listener.onMenuItemActionExpand(compatItem);
    }
}
