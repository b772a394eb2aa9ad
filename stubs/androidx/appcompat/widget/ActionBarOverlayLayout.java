// Stands in for androidx.appcompat.widget.ActionBarOverlayLayout: the decor layout holding the action bar and the content.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.xitu.app.R;

import unnamed.ActionBarVisibilityListener;

public class ActionBarOverlayLayout extends FrameLayout {
    // overlay mode
    public boolean p;
    // the running slide of the top container
    public ViewPropertyAnimator F;
    // the top container
    public View m;
    public final Animator.AnimatorListener G = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            F = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            F = null;
        }
    };
    public ActionBarVisibilityListener visibilityCallback;
    public boolean hideOnContentScroll;
    public boolean showingForActionMode;
    public boolean hasNonEmbeddedTabs;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        m = findViewById(R.id.action_bar_container);
    }

    // halts the running slide
    public void b() {
        if (F != null) {
            F.cancel();
        }
    }

    public void setActionBarVisibilityCallback(ActionBarVisibilityListener callback) {
        // Only stores it; appcompat also reports the window visibility to it when attached.
        visibilityCallback = callback;
    }

    // how far the top container is slid up
    public int getActionBarHideOffset() {
        return m != null ? (int) -m.getTranslationY() : 0;
    }

    public void setHideOnContentScrollEnabled(boolean enabled) {
        // Only stores it; appcompat, when disabling, also halts any hide animation and resets the
        // offset to 0.
        hideOnContentScroll = enabled;
    }

    public void setShowingForActionMode(boolean showing) {
        showingForActionMode = showing;
    }

    public void setHasNonEmbeddedTabs(boolean hasTabs) {
        hasNonEmbeddedTabs = hasTabs;
    }
}
