package unnamed;

// Supplies a saved-state Bundle to the SavedStateRegistry.
public interface SavedBundleSupplier {
}
