package unnamed;

/** A mutable reference (value). */
public final class FileSystemNode {
    public Object value;

    public FileSystemNode(Object value) {
        this.value = value;
    }
}
