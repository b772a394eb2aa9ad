/*
 * Forwards TextView transformation calls to a wrapped method when one is set; without one, text is
 * returned as given and focus changes are ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

// The emoji transformation around a TextView's own transformation (wrapped, may be null).
public final class TransformationWrapper implements TransformationMethod {
    /**
     * May be null; both methods check it before each call.
     */
    public final TransformationMethod wrapped;

    public TransformationWrapper(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * No emoji processing happens here: the result is exactly what the wrapped method returns.
     */
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return wrapped != null ? wrapped.getTransformation(source, view) : source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
