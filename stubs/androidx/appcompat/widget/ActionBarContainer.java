// Stands in for androidx.appcompat.widget.ActionBarContainer: the frame around the action bar and the context bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    public Drawable primaryBackground;
    public View tabContainer;
    public boolean transitioning;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrimaryBackground(Drawable background) {
        primaryBackground = background;
        setBackground(background);
    }

    public void setTabContainer(View tabs) {
        // Only keeps the view; appcompat also swaps it in as a child view.
        tabContainer = tabs;
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }
}
