package unnamed;

// The dispatcher's record of a registered back callback.
public final class BackRecord {
    public final CallbackOwner owner;
    public boolean cancelled;

    public BackRecord(CallbackOwner owner) {
        this.owner = owner;
    }

    public void cancel() {
        this.cancelled = true;
    }
}
