/*
 * Pairs a file with an atomic closed flag. close only sets the flag, so repeated calls are
 * harmless and the file itself is untouched.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileHandle implements Releasable {
    public final File file;
    public final AtomicBoolean closed;

    public FileHandle(File file) {
        this.file = file;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        this.closed.set(true);
    }
}
