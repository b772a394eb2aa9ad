package unnamed;

// Applies the day/night mode again (allowing recreation, and telling the listeners when asked).
public interface ModeController {
    void applyMode(boolean allowRecreation, boolean notify);
}
