/*
 * Linear-layout params whose three constructors pass straight to the platform: from XML
 * attributes, from a width and height, or copied from other params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

// Layout params of a linear row.
public class BaseLayoutParams extends LinearLayout.LayoutParams {
    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayoutParams(int width, int height) {
        super(width, height);
    }

    public BaseLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
