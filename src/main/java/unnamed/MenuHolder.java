package unnamed;

// A menu item that can show an expanded action view.
public class MenuHolder {
    public boolean actionViewExpanded;

    public boolean collapseActionView() {
        actionViewExpanded = false;
        return true;
    }
}
