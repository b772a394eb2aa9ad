package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

// Each frame of an action bar's slide redraws the container's parent (WebViewWrapper kind 11, target = the bar).
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WebViewWrapper source;
    public final View view;

    public UpdateListener(WebViewWrapper source, View view) {
        this.source = source;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((View) ((WindowDecorActionBar) source.target).containerView.getParent()).invalidate();
    }
}
