package unnamed;

import androidx.preference.Preference;

/** Gives the summary that a preference shows. */
public interface PreferenceCallback {
    CharSequence provideSummary(Preference preference);
}
