/*
 * Declares what an action bar must support: visibility, display options, titles, background, key
 * shortcuts, content scroll state and starting an action mode. Every member is abstract, with no
 * shared state or default behaviour, so a subclass must supply all of them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

// An action bar: the calls the window and the activity make on it.
public abstract class ActionBarBase {
    public abstract boolean collapseActionView();

    public abstract void setContentScrollState(boolean newState);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void onConfigurationChanged();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract void setBackgroundDrawable(ColorDrawable drawable);

    public abstract void setDisplayHomeAsUpEnabled(boolean enable);

    public abstract void setDisplayShowTitleEnabled(boolean enable);

    public abstract void setAnimationsEnabled(boolean enabled);

    public abstract void setWindowTitle(CharSequence title);

    public abstract void setTitleIfUnset(CharSequence title);

    public abstract void show();

    public abstract ActionModeBase startActionMode(ModeCallback callback);
}
