package unnamed;

/** The coordinator of an open store file. */
public interface FileAccess {
}
