package unnamed;

import android.view.MenuItem;

// Maps a framework menu item to the item the app's listener expects.
public interface ItemMapper {
    MenuItem mapItem(MenuItem item);
}
