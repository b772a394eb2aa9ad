// Stand-in for androidx.preference.ListPreference: a preference whose value is picked from a list.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence mEntry;

    public ListPreference(Context context) {
        super(context);
    }

    // The entry shown for the picked value.
    public CharSequence getEntry() {
        return mEntry;
    }
}
