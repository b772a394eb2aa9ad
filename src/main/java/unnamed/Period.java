package unnamed;

/** Holds a period of a timeline. */
public final class Period {
}
