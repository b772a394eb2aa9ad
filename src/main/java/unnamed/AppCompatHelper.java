package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;

import kotlin.coroutines.Continuation;

// Base of the emoji text-view helpers (no-op defaults), and small static helpers (equality, drawables, awaitClose).
public class AppCompatHelper {
    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    // Null-safe equals.
    public static boolean equal(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    // Suspends until the producer's channel closes, then runs block.
    public static Object awaitClose(CloseAwaiter producer, Runnable block, Continuation continuation) {
        return producer.awaitClose(block, continuation);
    }
}
