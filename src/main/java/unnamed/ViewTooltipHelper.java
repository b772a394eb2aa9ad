/*
 * Shows a view's text as a short Toast when the view is long-clicked, and records the helper that
 * showed it last in active.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/** Tooltip of a view below API 26: shown on a long click. */
public class ViewTooltipHelper implements View.OnLongClickListener {
    public static ViewTooltipHelper pending;
    public static ViewTooltipHelper active;

    public final View anchor;
    public final CharSequence text;

    public ViewTooltipHelper(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        // Constructing a helper replaces any long-click listener already set on the anchor.
        anchor.setOnLongClickListener(this);
    }

    public static void setPending(ViewTooltipHelper helper) {
        pending = helper;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long click, so no further long-click handling runs.
        active = this;
        Toast.makeText(this.anchor.getContext(), this.text, Toast.LENGTH_SHORT).show();
        return true;
    }

    public void hide() {
        // Clears active only if this helper still owns it, so hiding an older helper does not
        // unset a newer one.
        if (active == this) {
            active = null;
        }
    }
}
