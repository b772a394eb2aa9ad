package unnamed;

/** Holds a player's log session id (LogSessionId), unset at first. */
public class SessionIdHolder {
    public Object logSessionId;

    public SessionIdHolder() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            this.logSessionId = android.media.metrics.LogSessionId.LOG_SESSION_ID_NONE;
        }
    }
}
