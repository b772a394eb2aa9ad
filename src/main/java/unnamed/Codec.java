package unnamed;

/** A codec of a task bundle. */
public interface Codec {
}
