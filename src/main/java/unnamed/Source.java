package unnamed;

import java.io.IOException;

/** A data source: open with a request, read (-1 at the end), close. */
public interface Source {
    void open(Initializer initializer) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close();
}
