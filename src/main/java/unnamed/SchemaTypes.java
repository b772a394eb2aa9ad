package unnamed;

/** The message runtimes: the full message base class (null when only the lite runtime is present) and the unknown-field kinds. */
public final class SchemaTypes {
    public static Class baseType;
    /** Full runtime. */
    public static FactoryType factoryA = new FactoryType(false);
    /** Lite runtime. */
    public static FactoryType factoryB = new FactoryType(true);
}
