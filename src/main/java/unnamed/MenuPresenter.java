package unnamed;

// Told when a menu closes or opens a submenu.
public interface MenuPresenter {
    void onCloseMenu(ViewController menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(ViewController subMenu);
}
