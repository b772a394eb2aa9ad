/*
 * Presents a support action mode as a framework ActionMode. Title, subtitle and custom view are
 * kept in this object's own fields and are not passed to the wrapped mode. The resource-id setters
 * resolve the text through the stored context first.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A framework ActionMode standing for a support action mode. */
public final class ModeItem extends ActionMode {
    public final Context context;
    public final ModeId wrapped;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;

    public ModeItem(Context context, ModeId wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        // The string is resolved at set time, so the stored title keeps that text even if the
        // resource would later resolve differently.
        this.title = this.context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        this.subtitle = this.context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        this.customView = view;
    }

    /**
     * invalidate and finish do nothing here, and the wrapped mode is not told of either call.
     */
    @Override
    public void invalidate() {
    }

    @Override
    public void finish() {
    }

    /**
     * Returns null rather than a menu, so a caller has to check the result before using it.
     */
    @Override
    public Menu getMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public CharSequence getSubtitle() {
        return this.subtitle;
    }

    @Override
    public View getCustomView() {
        return this.customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater from the stored context on every call.
        return new MenuInflater(this.context);
    }
}
