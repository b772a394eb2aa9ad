/*
 * Forwards a popup window's dismissal to the PopupMenuHelper given at construction by calling its
 * onDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class InternalDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper helper;

    public InternalDismissListener(PopupMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        this.helper.onDismissed();
    }
}
