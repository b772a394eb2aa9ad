package unnamed;

import android.net.Uri;

/** An RTSP request: its URI, method, headers and body. */
public final class Request {
    public final Uri uri;
    public final int method;
    public final RequestHeaders headers;
    public final String body;

    public Request(Uri uri, int method, RequestHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
