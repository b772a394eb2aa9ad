package unnamed;

import java.io.IOException;

/** A loader failed with an exception it did not expect. */
public class UnexpectedLoadException extends IOException {
    public UnexpectedLoadException(Throwable cause) {
        super(cause);
    }
}
