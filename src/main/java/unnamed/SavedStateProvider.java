package unnamed;

// A SavedStateHandle: the supplier it registers for its saved state.
public class SavedStateProvider {
    public SavedBundleSupplier bundleSupplier;
}
