package unnamed;

/** The process-wide registry. */
public final class Registry {
    public static final Registry INSTANCE = new Registry();
}
