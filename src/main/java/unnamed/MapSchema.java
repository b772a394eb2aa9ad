package unnamed;

/** How map fields are kept, lite or full. */
public final class MapSchema {
    public final boolean lite;

    public MapSchema(boolean lite) {
        this.lite = lite;
    }
}
