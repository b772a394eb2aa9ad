/*
 * Handles the end of an action bar animation. Kind 0 resets translations, hides the container and
 * requests insets again. Any other kind clears the running animation and asks for a new layout.
 * finish(), the listener interface's end hook, runs the same code.
 */
package unnamed;

import android.view.View;

// The end of an action bar's hide (kind 0) or show (kind 1) animation.
public final class AnimationEndListener implements ActionModeCallback {
    public final WindowDecorActionBar bar;
    public final int kind;

    public AnimationEndListener(WindowDecorActionBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    public void onAnimationEnd() {
        WindowDecorActionBar bar = this.bar;
        switch (kind) {
            case 0:
                View contentView = bar.contentView;
                // Translations are reset only when the content was animated and a content view
                // exists.
                if (bar.animateContent && contentView != null) {
                    contentView.setTranslationY(0.0F);
                    bar.containerView.setTranslationY(0.0F);
                }
                bar.containerView.setVisibility(View.GONE);
                bar.containerView.setTransitioning(false);
                // Both branches clear currentAnimation, so afterwards the bar sees no running
                // animation.
                bar.currentAnimation = null;
                if (bar.overlayLayout != null) {
                    bar.overlayLayout.requestApplyInsets();
                }
                return;
            default:
                bar.currentAnimation = null;
                bar.containerView.requestLayout();
        }
    }

    @Override
    public void finish() {
        onAnimationEnd();
    }
}
