/*
 * A TypedArray obtained with this array is indexed by position in it. Inserting or reordering
 * entries would shift every index read elsewhere, such as 12 and 14.
 */
package unnamed;

import com.xitu.app.R;

// Styleable attrs of an action bar style (ascending ids): 12 elevation, 14 hideOnContentScroll.
public final class ActionBarStyles {
    public static final int[] ACTION_BAR = {R.attr.background, R.attr.backgroundSplit, R.attr.backgroundStacked,
            R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions, R.attr.contentInsetLeft,
            R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation,
            R.attr.customNavigationLayout, R.attr.displayOptions, R.attr.divider, R.attr.elevation,
            R.attr.height, R.attr.hideOnContentScroll};
}
