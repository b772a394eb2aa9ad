/*
 * Layout parameters that add per-item flags (header, footer, bottom, last), a span and a view type
 * to BaseLayoutParams; each constructor just forwards to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends BaseLayoutParams {
    public boolean isBottom;
    public boolean isFooter;
    public boolean isHeader;
    public boolean isLast;
    public int span;
    public int viewType;

    public MarginParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarginParams(int width, int height) {
        super(width, height);
    }

    public MarginParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
