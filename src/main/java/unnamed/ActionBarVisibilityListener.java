package unnamed;

// What the overlay layout tells its action bar; the bar here overrides none of it.
public interface ActionBarVisibilityListener {
}
