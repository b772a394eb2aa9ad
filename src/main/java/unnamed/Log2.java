/*
 * fail, illegalState and error all call throwIllegalState, so each of them ends in an
 * IllegalStateException carrying the message. warn only logs.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

/** Failure and warning helpers: every method but warn throws IllegalStateException. */
public final class Log2 {
    public static void fail(String message) {
        throwIllegalState(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throwIllegalState(message);
    }

    public static void error(String message) {
        throwIllegalState(message);
    }

    public static void warn(String message) {
        // The tag comes from the string helper, which is called again on each warn.
        Log.w(Habb89b46._se_v1("").intern(), message);
    }
}
