/*
 * Adapts a support menu, held as a ViewController, to the framework android.view.Menu interface.
 * Each override passes its arguments straight to the wrapped controller and returns its result.
 * Items, submenus and group state therefore live only in the wrapped menu, and this object holds
 * none of them.
 */
package unnamed;

import android.content.Context;

/** A framework Menu over a support menu: every call goes to the wrapped menu. */
public final class MenuWrapper implements android.view.Menu {
    public final Context context;
    /**
     * Receives every call. It is not null-checked, so a null here surfaces as a
     * NullPointerException on the first call.
     */
    public final ViewController wrapped;

    public MenuWrapper(Context context, ViewController wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    /**
     * Items and submenus come back as the wrapped menu returns them; nothing here wraps them in
     * MenuItemWrapper.
     */
    @Override
    public android.view.MenuItem add(java.lang.CharSequence title) {
        return this.wrapped.add(title);
    }

    @Override
    public android.view.MenuItem add(int titleRes) {
        return this.wrapped.add(titleRes);
    }

    @Override
    public android.view.MenuItem add(int groupId, int itemId, int order, java.lang.CharSequence title) {
        return this.wrapped.add(groupId, itemId, order, title);
    }

    @Override
    public android.view.MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return this.wrapped.add(groupId, itemId, order, titleRes);
    }

    @Override
    public android.view.SubMenu addSubMenu(java.lang.CharSequence title) {
        return this.wrapped.addSubMenu(title);
    }

    @Override
    public android.view.SubMenu addSubMenu(int titleRes) {
        return this.wrapped.addSubMenu(titleRes);
    }

    @Override
    public android.view.SubMenu addSubMenu(int groupId, int itemId, int order, java.lang.CharSequence title) {
        return this.wrapped.addSubMenu(groupId, itemId, order, title);
    }

    @Override
    public android.view.SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return this.wrapped.addSubMenu(groupId, itemId, order, titleRes);
    }

    /**
     * The outSpecificItems array is passed through by reference, so anything the wrapped menu
     * stores in it is visible to the caller; the int result also comes back unchanged.
     */
    @Override
    public int addIntentOptions(int groupId, int itemId, int order, android.content.ComponentName caller, android.content.Intent[] specifics, android.content.Intent intent, int flags, android.view.MenuItem[] outSpecificItems) {
        return this.wrapped.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
    }

    @Override
    public void removeItem(int id) {
        this.wrapped.removeItem(id);
    }

    @Override
    public void removeGroup(int groupId) {
        this.wrapped.removeGroup(groupId);
    }

    /**
     * clear, removeItem and removeGroup act on the wrapped menu directly, so the change is seen by
     * every holder of that menu, not only through this wrapper.
     */
    @Override
    public void clear() {
        this.wrapped.clear();
    }

    /**
     * Group settings take the group id as is; this wrapper keeps no record of which groups exist.
     */
    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        this.wrapped.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        this.wrapped.setGroupVisible(group, visible);
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        this.wrapped.setGroupEnabled(group, enabled);
    }

    @Override
    public boolean hasVisibleItems() {
        return this.wrapped.hasVisibleItems();
    }

    @Override
    public android.view.MenuItem findItem(int id) {
        return this.wrapped.findItem(id);
    }

    @Override
    public int size() {
        return this.wrapped.size();
    }

    /**
     * The index goes through unchecked, so an out-of-range value gets whatever the wrapped menu
     * does with it.
     */
    @Override
    public android.view.MenuItem getItem(int index) {
        return this.wrapped.getItem(index);
    }

    @Override
    public void close() {
        this.wrapped.close();
    }

    /**
     * Shortcut and identifier calls return the wrapped menu's boolean, which tells whether an item
     * handled the key or the id.
     */
    @Override
    public boolean performShortcut(int keyCode, android.view.KeyEvent event, int flags) {
        return this.wrapped.performShortcut(keyCode, event, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, android.view.KeyEvent event) {
        return this.wrapped.isShortcutKey(keyCode, event);
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return this.wrapped.performIdentifierAction(id, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        this.wrapped.setQwertyMode(isQwerty);
    }
}
