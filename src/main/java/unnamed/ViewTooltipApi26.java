package unnamed;

import android.view.View;

/** View.setTooltipText on API 26 and later. */
public final class ViewTooltipApi26 {
    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
