// Stand-in for androidx.preference.Preference: a preference that keeps the context it was made with.
package androidx.preference;

import android.content.Context;

public class Preference {
    public Context mContext;

    public Preference(Context context) {
        mContext = context;
    }
}
