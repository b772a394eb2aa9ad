/*
 * Compares a log session id against the platform's unset value, LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.metrics.LogSessionId;

/** Log session id checks. */
public final class SessionIds {
    public static boolean isUnset(LogSessionId id) {
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
