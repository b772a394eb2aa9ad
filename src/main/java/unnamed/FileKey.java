package unnamed;

import java.io.File;

/** Run when a store file's connection closes: the file is no longer active. */
public final class FileKey implements Runnable {
    public final int kind;
    public final File file;

    public FileKey(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public void run() {
        synchronized (FileRegistry.lock) {
            FileRegistry.activePaths.remove(file.getAbsolutePath());
        }
    }
}
