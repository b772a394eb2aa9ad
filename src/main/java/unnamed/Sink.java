package unnamed;

/** A sink of a task bundle. */
public interface Sink {
}
