package unnamed;

import android.util.SparseArray;

/**
 * The RTSP client whose messages a sender builds: user agent, authenticator and credentials, session id,
 * the requests waiting for a response (by sequence number), and the socket it sends on.
 */
public final class SessionClient {
    public String userAgent;
    public SignatureBuilder authenticator;
    public UserCredentials credentials;
    public String sessionId;
    public final SparseArray pendingRequests = new SparseArray();
    public SocketClient sender;
    public SessionException error;

    /** Keeps the session's error for the player to report. */
    public static void reportError(SessionClient client, SessionException error) {
        client.error = error;
    }
}
