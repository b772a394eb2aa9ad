/*
 * A callback that gets a view's insets and returns the insets to use from then on.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    InsetsValue applyWindowInsets(View view, InsetsValue insets);
}
