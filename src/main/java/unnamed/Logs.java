/*
 * warnJoined concatenates five strings, logs the result as a warning under a tag from the string
 * helper, and returns the same text.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

/** Log helpers. */
public class Logs {
    public static String warnJoined(String a, String b, String c, String d, String e) {
        String message = a + b + c + d + e;
        Log.w(Habb89b46._se_v1("").intern(), message);
        return message;
    }
}
