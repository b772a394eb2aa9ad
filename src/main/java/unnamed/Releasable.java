package unnamed;

/** Something that can be closed. */
public interface Releasable {
    void close();
}
