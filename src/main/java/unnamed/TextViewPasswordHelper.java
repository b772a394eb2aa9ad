/*
 * Keeps a TextView's transformation method and input filters in step with an enabled flag. When
 * enabled, the current transformation is wrapped in a TransformationWrapper, leaving password
 * transformations as they are, and this helper's EmojiFilter is appended once. When disabled, any
 * wrapper is unwrapped and every EmojiFilter is removed. setEnabled applies both changes, while
 * setAllCaps(true) only refreshes the transformation.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewPasswordHelper extends AppCompatHelper {
    public final TextView view;
    public final EmojiFilter filter;
    public boolean enabled;

    public TextViewPasswordHelper(TextView textView) {
        view = textView;
        enabled = true;
        filter = new EmojiFilter(textView);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (allCaps) {
            updateTransformation();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateTransformation();
        view.setFilters(getFilters(view.getFilters()));
    }

    public final void updateTransformation() {
        TransformationMethod transformationMethod = view.getTransformationMethod();
        // An existing wrapper is kept rather than wrapped again, and unwrapping happens only when
        // a wrapper is present, so calling this again changes nothing.
        transformationMethod = enabled
                ? transformationMethod instanceof TransformationWrapper
                        || transformationMethod instanceof PasswordTransformationMethod
                        ? transformationMethod
                        : new TransformationWrapper(transformationMethod)
                : transformationMethod instanceof TransformationWrapper
                        ? ((TransformationWrapper) transformationMethod).wrapped
                        : transformationMethod;
        view.setTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        // The identity check against this helper's own filter returns the same array when the
        // filter is already installed, so repeated calls do not add copies.
        if (enabled) {
            for (InputFilter filter : filters) {
                if (filter == this.filter) {
                    return filters;
                }
            }

            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = this.filter;

            return newFilters;
        }

        // collect the positions of emoji filters
        SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);
        // Disabling removes every EmojiFilter instance, not only this helper's own.
        for (int index = 0; index < filters.length; index++) {
            InputFilter filter = filters[index];

            if (filter instanceof EmojiFilter) {
                emojiFilters.put(index, filter);
            }
        }

        if (emojiFilters.size() == 0) {
            return filters;
        }

        // copy every filter except the emoji filters
        int oldLength = filters.length;
        // For example, four filters with emoji filters at positions 1 and 3 give a two-slot array
        // that holds the filters from positions 0 and 2, in order.
        int newLength = filters.length - emojiFilters.size();
        InputFilter[] newFilters = new InputFilter[newLength];

        int newIdx = 0;
        for (int oldIdx = 0; oldIdx < oldLength; oldIdx++) {
            if (emojiFilters.indexOfKey(oldIdx) < 0) { // not an emoji filter, we should copy it
                newFilters[newIdx++] = filters[oldIdx];
            }
        }
        return newFilters;
    }
}
