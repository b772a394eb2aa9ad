package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** Callback of a support action mode. */
public interface ActionModeBridge {
    boolean onCreateActionMode(ModeId mode, Menu menu);

    boolean onPrepareActionMode(ModeId mode, Menu menu);

    boolean onActionItemClicked2(ModeId mode, MenuItem item);

    void onDestroyActionMode2(ModeId mode);
}
