package unnamed;

import android.util.Log;

/** Small string and log helpers of the media parsers. */
public final class Api {
    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }

    public static void warnUnexpected(int value, String tag, String message) {
        Log.w(tag, message + value);
    }
}
