package unnamed;

import java.util.List;
import java.util.Locale;

/** The track selector, and its static scoring helpers. */
public class ScoreUtil {
    public static final ScoreOrdering DEFAULT_ORDER = new ScoreOrdering();

    // null for no language or the undetermined one
    public static String normalizeLanguage(String language) {
        if (language == null || language.isEmpty() || language.equals("und")) {
            return null;
        }
        return language.toLowerCase(Locale.US);
    }

    // 4 the same language, 2 the same main language, 1 an undetermined one when allowed, 0 no match
    public static int languageScore(ChannelConfig format, String language, boolean allowUndetermined) {
        String formatLanguage = normalizeLanguage(format.language);
        String wanted = normalizeLanguage(language);
        if (formatLanguage == null) {
            return allowUndetermined ? 1 : 0;
        }
        if (wanted == null) {
            return 0;
        }
        if (formatLanguage.equals(wanted)) {
            return 4;
        }
        return formatLanguage.split("-")[0].equals(wanted.split("-")[0]) ? 2 : 0;
    }

    // the index of the format's MIME type among the preferred ones, Integer.MAX_VALUE when absent
    public static int preferenceScore(ChannelConfig format, List preferred) {
        for (int i = 0; i < preferred.size(); i++) {
            if (preferred.get(i).equals(format.mimeType)) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }
}
