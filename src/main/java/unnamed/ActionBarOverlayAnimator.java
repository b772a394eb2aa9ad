/*
 * Runnable that, when run, starts a vertical translation animation on a view held by an
 * ActionBarOverlayLayout and stores the returned animator back into a field of that layout; the
 * direction comes from the action code fixed at construction.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayAnimator implements Runnable {
    public final int action;
    public final ActionBarOverlayLayout layout;

    public ActionBarOverlayAnimator(ActionBarOverlayLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void run() {
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        // Only 0 animates back to offset zero; every other value takes the default branch. For a
        // view 56 pixels tall, the default branch targets translationY -56.
        switch (this.action) {
            case 0:
                // Slide the top bar back into view.
                actionBarOverlayLayout.b();
                actionBarOverlayLayout.F = actionBarOverlayLayout.m.animate().translationY(0.0f).setListener(actionBarOverlayLayout.G);
                return;
            default:
                // Slide the top bar up out of view by its own height.
                actionBarOverlayLayout.b();
                actionBarOverlayLayout.F = actionBarOverlayLayout.m.animate().translationY(-actionBarOverlayLayout.m.getHeight()).setListener(actionBarOverlayLayout.G);
                return;
        }
    }
}
