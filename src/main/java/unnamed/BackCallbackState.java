package unnamed;

// The fragment manager's back callback.
public final class BackCallbackState {
    public boolean enabled;
}
