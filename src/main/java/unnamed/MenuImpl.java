package unnamed;

// The menu of an action mode; item-change dispatch can be held while the callback fills it.
public class MenuImpl extends ViewController {
    public boolean preventDispatchingItemsChanged;

    public void stopDispatchingItemsChanged() {
        preventDispatchingItemsChanged = true;
    }

    public void startDispatchingItemsChanged() {
        preventDispatchingItemsChanged = false;
    }
}
