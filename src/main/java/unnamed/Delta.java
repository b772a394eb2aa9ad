package unnamed;

/** Two counters of a decoder or a session. */
public final class Delta {
    public int primary;
    public int secondary;

    public Delta(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
