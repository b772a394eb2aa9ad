package unnamed;

/** Loads the emoji metadata in the background and reports to the callback. */
public interface BackgroundLoader {
    void enqueue(Preconditions callback);
}
