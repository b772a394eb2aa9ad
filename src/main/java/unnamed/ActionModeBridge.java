/*
 * The callbacks a mode's client gets: create and prepare fill or refresh the menu, item clicks
 * arrive one by one, and destroy ends the mode.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** Callback of a support action mode. */
public interface ActionModeBridge {
    boolean onCreateActionMode(ModeId mode, Menu menu);

    boolean onPrepareActionMode(ModeId mode, Menu menu);

    boolean onActionItemClicked(ModeId mode, MenuItem item);

    void onDestroyActionMode(ModeId mode);
}
