// Stands in for androidx.appcompat.widget.Toolbar: the bar view of a decor action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.DecorToolbar;
import unnamed.ToolbarDecor;
import unnamed.ToolbarMenu;

public class Toolbar extends FrameLayout {
    // the menu state
    public ToolbarMenu V;
    public CharSequence title;
    public boolean collapsible;
    public ToolbarDecor wrapper;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecorToolbar getWrapper() {
        if (wrapper == null) {
            wrapper = new ToolbarDecor(this);
        }
        return wrapper;
    }

    public void setTitle(CharSequence title) {
        // Only stores the title; appcompat also creates and shows a title text view.
        this.title = title;
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }
}
