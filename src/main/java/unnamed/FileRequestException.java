package unnamed;

import java.io.IOException;

/** An IOException that already names its file. */
public class FileRequestException extends IOException {
    public FileRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
