package unnamed;

import java.io.IOException;

/** A data source failure with a reason code (2008: position out of range). */
public class DataSourceError extends IOException {
    public final int reason;

    public DataSourceError(int reason) {
        this.reason = reason;
    }
}
