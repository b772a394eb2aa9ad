package unnamed;

/** How new message instances are made, lite or full. */
public final class FieldEncoderSet {
    public final boolean lite;

    public FieldEncoderSet(boolean lite) {
        this.lite = lite;
    }
}
