/*
 * Wraps a Toolbar as a decor bar, keeping its display options and title; setting options pushes a
 * change to the toolbar only when the show-title bit flips.
 */
package unnamed;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

// A Toolbar seen as the decor bar: its display options and title.
public class ToolbarDecor implements DecorToolbar {
    public final Toolbar toolbar;
    public int displayOptions;
    public boolean titleSet;
    public CharSequence title;

    public ToolbarDecor(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setDisplayOptions(int options) {
        // XOR keeps only the bits that differ, so other option changes leave the toolbar alone.
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            toolbar.setTitle((options & ActionBar.DISPLAY_SHOW_TITLE) != 0 ? title : null);
        }
    }
}
