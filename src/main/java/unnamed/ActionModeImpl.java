/*
 * An action mode tied to one action bar. It owns a menu that points back to it, and the bridge
 * wrapped by its callback receives the prepare and destroy calls.
 */
package unnamed;

import android.content.Context;

// The action mode of a WindowDecorActionBar.
public class ActionModeImpl extends ActionModeBase {
    public final WindowDecorActionBar bar;
    public final Context context;
    public ModeCallback callback;
    public MenuImpl menu;

    public ActionModeImpl(WindowDecorActionBar bar, Context context, ModeCallback callback) {
        this.bar = bar;
        this.context = context;
        this.callback = callback;
        this.menu = new MenuImpl();
        this.menu.mode = this;
    }

    public void finish() {
        // Only the bar's current mode may finish; a stale mode returns without touching the bar.
        if (bar.actionMode != this) {
            return;
        }
        ((ActionModeBridge) callback.wrapped).onDestroyActionMode(this);
        bar.actionMode = null;
        bar.animateToMode(false);
        // Once the mode is gone, hide-on-scroll goes back to the bar's overlay setting.
        bar.overlayLayout.setHideOnContentScrollEnabled(bar.overlayMode);
    }

    public void invalidate() {
        if (bar.actionMode != this) {
            return;
        }
        // Item-change dispatch is paused while the callback rebuilds the menu. It is resumed in
        // finally, so an exception in prepare still leaves dispatch on.
        menu.stopDispatchingItemsChanged();
        try {
            ((ActionModeBridge) callback.wrapped).onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }
}
