/*
 * A minimal MenuItem that stores only its ids, order, title, shortcuts, click listener and
 * expanded flag. Setters for everything else discard their value, and the matching getters return
 * fixed defaults: null, false, or true for visible and enabled. Every setter returns the same
 * item, so calls can be chained.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

// A menu item that a menu's add makes; it can show an expanded action view.
public class MenuHolder implements MenuItemHandle {
    /**
     * Set directly on the fields, since no setter here changes the ids or the order.
     */
    public int groupId;
    public int itemId;
    public int order;
    /**
     * Also returned as the condensed title, because setTitleCondensed stores nothing.
     */
    public CharSequence title;
    public char alphabeticShortcut;
    public char numericShortcut;
    public MenuItem.OnMenuItemClickListener clickListener;
    public boolean actionViewExpanded;

    /**
     * Reports success even when nothing was expanded.
     */
    public boolean collapseActionView() {
        actionViewExpanded = false;
        return true;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * A resource title is ignored, so getTitle keeps returning the previous title.
     */
    @Override
    public MenuItem setTitle(int title) {
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        return this;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        return this;
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    /**
     * Sets the numeric shortcut and then the alphabetic one, so the alphabetic one is lowercased
     * as in setAlphabeticShortcut.
     */
    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        setNumericShortcut(numericChar);
        return setAlphabeticShortcut(alphaChar);
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Lowercased when stored, so 'A' and 'a' give the same shortcut, while numeric shortcuts
        // are kept as given.
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        return this;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        return this;
    }

    @Override
    public boolean isChecked() {
        // isCheckable and isChecked stay false whatever setCheckable or setChecked were given.
        return false;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        return this;
    }

    @Override
    public boolean isVisible() {
        // Reports visible and enabled regardless of setVisible and setEnabled.
        return true;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        return this;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        // There is no submenu, so hasSubMenu is false and this returns null.
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        // Stored here, but nothing in this class calls it.
        clickListener = listener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * Show-as-action flags are dropped, both here and in setShowAsActionFlags.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        return this;
    }

    @Override
    public View getActionView() {
        // No action view or provider is kept, so both getters return null.
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        // Returns false and leaves actionViewExpanded unchanged, so isActionViewExpanded becomes
        // true only if the field is set directly.
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return actionViewExpanded;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        // The expand listener is dropped, so no expand or collapse callback ever fires.
        return this;
    }
}
