/*
 * Adapts a support menu item to the framework android.view.MenuItem type, so code written against
 * the framework interface can drive it. The constructor stores the item, and each override passes
 * its arguments on unchanged and returns the wrapped item's answer. The wrapper keeps no state of
 * its own beyond its two fields, so every read reflects the wrapped item at the moment of the
 * call.
 */
package unnamed;

import android.content.Context;

/** A framework MenuItem over a support menu item: every call goes to the wrapped item. */
public final class MenuItemWrapper implements android.view.MenuItem {
    public final Context context;
    /**
     * Target of every forwarded call. It is not null-checked, so a null here makes each method
     * throw NullPointerException on first use.
     */
    public final MenuItemHandle wrapped;

    /**
     * Both references are stored as given; nothing is validated.
     */
    public MenuItemWrapper(Context context, MenuItemHandle wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    /**
     * Id, group and order are read from the wrapped item on each call and never cached, so they
     * follow any later change to it.
     */
    @Override
    public int getItemId() {
        return this.wrapped.getItemId();
    }

    @Override
    public int getGroupId() {
        return this.wrapped.getGroupId();
    }

    @Override
    public int getOrder() {
        return this.wrapped.getOrder();
    }

    /**
     * Setters return the wrapped item's own return value, not this wrapper, so a chain such as
     * setTitle(t).setIcon(i) continues on the support item itself.
     */
    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence title) {
        return this.wrapped.setTitle(title);
    }

    /**
     * The resource id is passed on as an int; no string is looked up here.
     */
    @Override
    public android.view.MenuItem setTitle(int title) {
        return this.wrapped.setTitle(title);
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return this.wrapped.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence title) {
        return this.wrapped.setTitleCondensed(title);
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return this.wrapped.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable icon) {
        return this.wrapped.setIcon(icon);
    }

    @Override
    public android.view.MenuItem setIcon(int iconRes) {
        return this.wrapped.setIcon(iconRes);
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return this.wrapped.getIcon();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent intent) {
        return this.wrapped.setIntent(intent);
    }

    @Override
    public android.content.Intent getIntent() {
        return this.wrapped.getIntent();
    }

    /**
     * Passes both characters in one call, matching the framework's combined setter; the numeric
     * and alphabetic setters below forward one character each.
     */
    @Override
    public android.view.MenuItem setShortcut(char numericChar, char alphaChar) {
        return this.wrapped.setShortcut(numericChar, alphaChar);
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char numericChar) {
        return this.wrapped.setNumericShortcut(numericChar);
    }

    @Override
    public char getNumericShortcut() {
        return this.wrapped.getNumericShortcut();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char alphaChar) {
        return this.wrapped.setAlphabeticShortcut(alphaChar);
    }

    @Override
    public char getAlphabeticShortcut() {
        return this.wrapped.getAlphabeticShortcut();
    }

    /**
     * Checkable and checked are forwarded as separate calls, and this wrapper adds no rule linking
     * the two.
     */
    @Override
    public android.view.MenuItem setCheckable(boolean checkable) {
        return this.wrapped.setCheckable(checkable);
    }

    @Override
    public boolean isCheckable() {
        return this.wrapped.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean checked) {
        return this.wrapped.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return this.wrapped.isChecked();
    }

    /**
     * Visibility and enabled state are likewise stored only in the wrapped item, so reading them
     * back through either object gives the same answer.
     */
    @Override
    public android.view.MenuItem setVisible(boolean visible) {
        return this.wrapped.setVisible(visible);
    }

    @Override
    public boolean isVisible() {
        return this.wrapped.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean enabled) {
        return this.wrapped.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return this.wrapped.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return this.wrapped.hasSubMenu();
    }

    /**
     * The submenu comes back exactly as the wrapped item returns it, with no framework adapter
     * placed around it here.
     */
    @Override
    public android.view.SubMenu getSubMenu() {
        return this.wrapped.getSubMenu();
    }

    /**
     * The listener is handed over as is, with no adapter between it and the wrapped item.
     */
    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener menuItemClickListener) {
        return this.wrapped.setOnMenuItemClickListener(menuItemClickListener);
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return this.wrapped.getMenuInfo();
    }

    /**
     * The only void setter here: it forwards the flags and returns nothing, while
     * setShowAsActionFlags below forwards the same flags and returns the wrapped item for
     * chaining.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
        this.wrapped.setShowAsAction(actionEnum);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int actionEnum) {
        return this.wrapped.setShowAsActionFlags(actionEnum);
    }

    /**
     * A view and a layout resource id are both forwarded untouched; any inflation of the id is
     * left to the wrapped item.
     */
    @Override
    public android.view.MenuItem setActionView(android.view.View view) {
        return this.wrapped.setActionView(view);
    }

    @Override
    public android.view.MenuItem setActionView(int resId) {
        return this.wrapped.setActionView(resId);
    }

    @Override
    public android.view.View getActionView() {
        return this.wrapped.getActionView();
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider actionProvider) {
        return this.wrapped.setActionProvider(actionProvider);
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return this.wrapped.getActionProvider();
    }

    /**
     * Expand and collapse results are the wrapped item's booleans, passed back unchanged.
     */
    @Override
    public boolean expandActionView() {
        return this.wrapped.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return this.wrapped.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return this.wrapped.isActionViewExpanded();
    }

    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener listener) {
        return this.wrapped.setOnActionExpandListener(listener);
    }
}
