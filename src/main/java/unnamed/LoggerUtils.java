package unnamed;

import android.util.Log;

/** Warning log. */
public final class LoggerUtils {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
