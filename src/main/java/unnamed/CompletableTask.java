package unnamed;

/** A job completed from outside (a deferred reply). */
public final class CompletableTask extends JobImpl {
    public CompletableTask(boolean active) {
        super(StartMode.EMPTY);
    }

    public final void initParent(Object parent) {
        attachParent(parent);
    }
}
