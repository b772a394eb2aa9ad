package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

// Deletes a whole AtomicSpan (an emoji) that a delete key would cut into.
public final class TextDeletion {
    public static boolean delete(Editable editable, KeyEvent event, boolean forwardDelete) {
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        // A delete with modifiers (Alt, Ctrl...) is left to the delegate.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState()) || start == -1 || start != end) {
            return false;
        }
        AtomicSpan[] spans = editable.getSpans(start, end, AtomicSpan.class);
        for (AtomicSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if ((forwardDelete && spanStart == start) || (!forwardDelete && spanEnd == start)
                    || (start > spanStart && start < spanEnd)) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
