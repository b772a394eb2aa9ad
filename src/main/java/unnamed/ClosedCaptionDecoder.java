package unnamed;

import java.util.List;

/** A subtitle parser for SSA text; it takes the format's initialization data (the header). */
public class ClosedCaptionDecoder implements ResultCallback {
    public final List initializationData;

    public ClosedCaptionDecoder(List initializationData) {
        this.initializationData = initializationData;
    }
}
