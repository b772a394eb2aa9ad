package unnamed;

import java.io.File;

/** The open connection of a store file: the file, its coordinator and what runs on close. */
public final class FileLockHandle implements Releasable {
    public final File file;
    public final FileAccess coordinator;
    public final FileKey onClose;

    public FileLockHandle(File file, FileAccess coordinator, FileKey onClose) {
        this.file = file;
        this.coordinator = coordinator;
        this.onClose = onClose;
    }

    @Override
    public void close() {
        onClose.run();
    }
}
