package unnamed;

/** How the unknown fields of a message kind are kept. */
public final class FactoryType {
    public final boolean lite;

    public FactoryType(boolean lite) {
        this.lite = lite;
    }
}
