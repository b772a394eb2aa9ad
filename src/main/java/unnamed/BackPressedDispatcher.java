package unnamed;

// Back-press dispatcher: runs its fallback when nothing handles back.
public class BackPressedDispatcher {
    public final Runnable fallback;

    public BackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void dispatch() {
        if (fallback != null) {
            fallback.run();
        }
    }
}
