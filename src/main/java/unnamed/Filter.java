package unnamed;

/** A group of cues shown at one time. */
public final class Filter {
}
