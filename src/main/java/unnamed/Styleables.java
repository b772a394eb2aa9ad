package unnamed;

import com.xitu.app.R;

/** Attribute sets of the AppCompat widgets, in ascending id order. */
public final class Styleables {
    /** AppCompatImageView: android:src, srcCompat, tint, tintMode. */
    public static final int[] IMAGE_VIEW = {android.R.attr.src, R.attr.srcCompat, R.attr.tint, R.attr.tintMode};
}
