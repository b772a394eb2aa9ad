package unnamed;

/** A set of options; OptionSets.DEFAULT is the empty one. */
public final class OptionSet {
}
