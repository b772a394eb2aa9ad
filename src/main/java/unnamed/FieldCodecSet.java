package unnamed;

/** How repeated fields are kept, lite or full. */
public final class FieldCodecSet {
    public final boolean lite;

    public FieldCodecSet(boolean lite) {
        this.lite = lite;
    }
}
