// Stand-in for androidx.preference.EditTextPreference: a preference whose value is edited as text.
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public String mText;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return mText;
    }
}
