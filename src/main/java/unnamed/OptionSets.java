package unnamed;

/** The shared option sets. */
public final class OptionSets {
    public static final OptionSet DEFAULT = new OptionSet();
}
