package unnamed;

/** Holds a window of a timeline. */
public final class Window2 {
}
