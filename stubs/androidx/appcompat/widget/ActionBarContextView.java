// Stands in for androidx.appcompat.widget.ActionBarContextView: the bar an action mode shows.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ActionBarCloser;
import unnamed.ActionModeImpl;
import unnamed.ViewAnimatorCompat;
import unnamed.ViewSupport;

/**
 * Extends FrameLayout here, so children are laid out as a FrameLayout lays them out. AppCompat's
 * ActionBarContextView instead extends AbsActionBarView and lays out its close button, title and
 * menu itself.
 */
public class ActionBarContextView extends FrameLayout {
    // the running visibility animation
    public ViewAnimatorCompat o;
    public ActionModeImpl mode;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(ActionBarContextView view) {
        view.setVisibility(VISIBLE);
    }

    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }

    // clears the views of the last mode
    public void e() {
        removeAllViews();
        mode = null;
    }

    // shows a mode
    public void c(ActionModeImpl mode) {
        this.mode = mode;
    }

    // animates to a visibility
    public ViewAnimatorCompat i(long duration, int visibility) {
        if (o != null) {
            o.stop();
        }
        ViewAnimatorCompat animator = ViewSupport.animate(this);
        if (visibility == VISIBLE) {
            if (getVisibility() != VISIBLE) {
                setAlpha(0.0F);
            }
            animator.alpha(1.0F);
        } else {
            animator.alpha(0.0F);
        }
        animator.duration(duration);
        ActionBarCloser closer = new ActionBarCloser();
        closer.view = this;
        closer.savedVisibility = visibility;
        animator.listener(closer);
        o = animator;
        return animator;
    }
}
