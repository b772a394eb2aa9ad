package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandWrapper implements MenuItem.OnActionExpandListener {

    public final MenuItem.OnActionExpandListener vpn;

    public final ItemMapper wrapper;

    public MenuItemExpandWrapper(ItemMapper provider, MenuItem.OnActionExpandListener listener) {
        this.wrapper = provider;
        this.vpn = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem compatItem = this.wrapper.mapItem(item);
        return this.vpn.onMenuItemActionCollapse(compatItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem compatItem = this.wrapper.mapItem(item);
        return this.vpn.onMenuItemActionExpand(compatItem);
    }
}
