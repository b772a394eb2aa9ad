package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

// The emoji input filter of a TextView; with no emoji processor here, typed text stays as it is.
public final class EmojiFilter implements InputFilter {
    public final TextView textView;

    public EmojiFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
