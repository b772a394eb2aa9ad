package unnamed;

import android.view.MenuItem;

// The menu of an action mode; item-change dispatch can be held while the callback fills it.
public class MenuImpl extends ViewController {
    public boolean preventDispatchingItemsChanged;
    public ActionModeImpl mode;

    // An item runs through the mode's callback unless its own listener takes it.
    @Override
    public boolean performItemAction(Object item, Object presenter, int flags) {
        return super.performItemAction(item, presenter, flags)
                || ((ActionModeBridge) mode.callback.wrapped).onActionItemClicked(mode, (MenuItem) item);
    }

    public void stopDispatchingItemsChanged() {
        preventDispatchingItemsChanged = true;
    }

    public void startDispatchingItemsChanged() {
        preventDispatchingItemsChanged = false;
    }
}
