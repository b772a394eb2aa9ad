package unnamed;

import android.view.View;

// Fades the toolbar of a decor bar: visible at the start, the given visibility at the end unless cancelled.
public final class ToolbarAnimationListener implements ActionModeCallback {
    public final ToolbarDecor decor;
    public final int visibility;
    public boolean canceled;

    public ToolbarAnimationListener(ToolbarDecor decor, int visibility) {
        this.decor = decor;
        this.visibility = visibility;
    }

    @Override
    public void restore() {
        decor.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        if (!canceled) {
            decor.toolbar.setVisibility(visibility);
        }
    }

    @Override
    public void suspend() {
        canceled = true;
    }
}
