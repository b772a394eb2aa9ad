package unnamed;

// Back gesture in progress.
public final class BackProgressEvent {
    public final BackEventData data;

    public BackProgressEvent(BackEventData data) {
        this.data = data;
    }
}
