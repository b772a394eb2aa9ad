package unnamed;

/** Marker of a no-argument function. */
public interface ValueSupplier {
}
