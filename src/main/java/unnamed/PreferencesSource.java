package unnamed;

import android.content.SharedPreferences;

/** Gives the SharedPreferences a writer works on. */
public interface PreferencesSource {
    SharedPreferences preferences();
}
