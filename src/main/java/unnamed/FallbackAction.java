package unnamed;

// The default back action.
public final class FallbackAction {
    public final Runnable runnable;

    public FallbackAction(Runnable runnable) {
        this.runnable = runnable;
    }
}
