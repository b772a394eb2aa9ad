package unnamed;

import android.content.Context;

/** A framework MenuItem over a support menu item: every call goes to the wrapped item. */
public final class MenuItemWrapper implements android.view.MenuItem {
    public final Context context;
    public final MenuItemHandle wrapped;

    public MenuItemWrapper(Context context, MenuItemHandle wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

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

    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence p0) {
        return this.wrapped.setTitle(p0);
    }

    @Override
    public android.view.MenuItem setTitle(int p0) {
        return this.wrapped.setTitle(p0);
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return this.wrapped.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence p0) {
        return this.wrapped.setTitleCondensed(p0);
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return this.wrapped.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable p0) {
        return this.wrapped.setIcon(p0);
    }

    @Override
    public android.view.MenuItem setIcon(int p0) {
        return this.wrapped.setIcon(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return this.wrapped.getIcon();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent p0) {
        return this.wrapped.setIntent(p0);
    }

    @Override
    public android.content.Intent getIntent() {
        return this.wrapped.getIntent();
    }

    @Override
    public android.view.MenuItem setShortcut(char p0, char p1) {
        return this.wrapped.setShortcut(p0, p1);
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char p0) {
        return this.wrapped.setNumericShortcut(p0);
    }

    @Override
    public char getNumericShortcut() {
        return this.wrapped.getNumericShortcut();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char p0) {
        return this.wrapped.setAlphabeticShortcut(p0);
    }

    @Override
    public char getAlphabeticShortcut() {
        return this.wrapped.getAlphabeticShortcut();
    }

    @Override
    public android.view.MenuItem setCheckable(boolean p0) {
        return this.wrapped.setCheckable(p0);
    }

    @Override
    public boolean isCheckable() {
        return this.wrapped.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean p0) {
        return this.wrapped.setChecked(p0);
    }

    @Override
    public boolean isChecked() {
        return this.wrapped.isChecked();
    }

    @Override
    public android.view.MenuItem setVisible(boolean p0) {
        return this.wrapped.setVisible(p0);
    }

    @Override
    public boolean isVisible() {
        return this.wrapped.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean p0) {
        return this.wrapped.setEnabled(p0);
    }

    @Override
    public boolean isEnabled() {
        return this.wrapped.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return this.wrapped.hasSubMenu();
    }

    @Override
    public android.view.SubMenu getSubMenu() {
        return this.wrapped.getSubMenu();
    }

    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener p0) {
        return this.wrapped.setOnMenuItemClickListener(p0);
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return this.wrapped.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int p0) {
        this.wrapped.setShowAsAction(p0);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int p0) {
        return this.wrapped.setShowAsActionFlags(p0);
    }

    @Override
    public android.view.MenuItem setActionView(android.view.View p0) {
        return this.wrapped.setActionView(p0);
    }

    @Override
    public android.view.MenuItem setActionView(int p0) {
        return this.wrapped.setActionView(p0);
    }

    @Override
    public android.view.View getActionView() {
        return this.wrapped.getActionView();
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider p0) {
        return this.wrapped.setActionProvider(p0);
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return this.wrapped.getActionProvider();
    }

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
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener p0) {
        return this.wrapped.setOnActionExpandListener(p0);
    }
}
