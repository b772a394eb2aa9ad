package unnamed;

/** Loads native libraries with the system loader; as a codec adapter factory, makes synchronous adapters. */
public final class SubtitleStore {
    /** A synchronous adapter: no threads, the codec is driven on the caller's thread. */
    public Adapter intercept(AdapterConfig config) {
        return new Adapter(null, null, config);
    }
}
