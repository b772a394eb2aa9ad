package unnamed;

// The list-menu presenter: its adapter over the menu's items, and the callback told when the menu closes.
public class TouchTracker implements MenuPresenter {
    public ViewController menu;
    public MenuAdapter adapter;
    public MenuPresenter callback;

    @Override
    public void onCloseMenu(ViewController menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(ViewController subMenu) {
        return callback != null && callback.onOpenSubMenu(subMenu);
    }
}
