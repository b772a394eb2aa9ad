package unnamed;

/** The single-process coordinator of one file, named by its canonical path. */
public final class FilePath extends RetryCounter implements FileAccess {
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }
}
