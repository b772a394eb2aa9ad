package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContentInfo;
import android.view.View;

/** View helpers across platform versions. */
public final class Sharer {
    /** Keeps the attributes a view was inflated with for the layout inspector (API 29+). */
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray typedArray, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
        }
    }

    /**
     * Hands rich content to a view's receiver and returns what it did not take, or null. Before API 31 the
     * content is a ClipBuilderLegacy that no receiver takes, so it comes back whole.
     */
    public static Object dispatch(View view, Object payload) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
