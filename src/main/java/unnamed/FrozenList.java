package unnamed;

/** Makes builders of immutable lists. */
public final class FrozenList {
    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
