package unnamed;

import java.io.IOException;

/** An IOException a Source may throw when it is closed. */
public class ProtoSizeException extends IOException {
}
