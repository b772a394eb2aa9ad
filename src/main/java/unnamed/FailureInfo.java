package unnamed;

import java.io.IOException;

/** A load failure: its exception and how many errors in a row it follows. */
public class FailureInfo {
    public final IOException exception;
    public final int errorCount;

    public FailureInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
