package unnamed;

import java.io.IOException;

/** An error of an RTSP session. */
public final class SessionException extends IOException {
    public SessionException(CodedIOException cause) {
        super(cause);
    }
}
