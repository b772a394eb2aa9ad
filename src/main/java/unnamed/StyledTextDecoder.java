package unnamed;

import java.util.List;

/** A subtitle parser for styled text samples; it takes the format's initialization data. */
public class StyledTextDecoder implements ResultCallback {
    public final List initializationData;

    public StyledTextDecoder(List initializationData) {
        this.initializationData = initializationData;
    }
}
