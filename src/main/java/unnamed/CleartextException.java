package unnamed;

import java.io.IOException;

/** Cleartext traffic to a host is not permitted. */
public class CleartextException extends IOException {
    public CleartextException(String message) {
        super(message);
    }
}
