package unnamed;

import java.io.IOException;

/** An HTTP response with an error status. */
public class HttpStatusException extends IOException {
    public final int responseCode;

    public HttpStatusException(int responseCode) {
        this.responseCode = responseCode;
    }
}
