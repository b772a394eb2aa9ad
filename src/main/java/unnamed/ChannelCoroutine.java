package unnamed;

/** A store with its file-side members (the DataStore implementation as its file readers see it). */
public class ChannelCoroutine extends StateStore {
    public ChannelCoroutine(TaskScope scope, Object data) {
        super(scope, data);
    }
}
