/*
 * Static view helpers: set a pane's accessibility title, and hand out one cached
 * ViewAnimatorCompat per view.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

// View helpers: pane titles and one ViewAnimatorCompat per view (kept in tags).
public final class ViewSupport {
    /**
     * Weak keys let a view's entry go once the view is collected. The cached animator refers to
     * its view only weakly, so it does not pin the key.
     */
    public static final WeakHashMap tags = new WeakHashMap();

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static ViewAnimatorCompat animate(View view) {
        ViewAnimatorCompat animator = (ViewAnimatorCompat) tags.get(view);
        if (animator == null) {
            animator = new ViewAnimatorCompat(view);
            tags.put(view, animator);
        }
        return animator;
    }
}
