package unnamed;

/** How the extensions of a message kind are kept. */
public final class Descriptor {
    public final boolean lite;

    public Descriptor(boolean lite) {
        this.lite = lite;
    }
}
