package unnamed;

// The menu state of a toolbar: the item whose action view is expanded.
public class ToolbarMenu {
    public MenuHolder expandedItem;
}
