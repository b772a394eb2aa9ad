package unnamed;

/** A codec adapter's configuration; payload is the track's format (a ChannelConfig). */
public final class AdapterConfig {
    public final Object payload;

    public AdapterConfig(Object payload) {
        this.payload = payload;
    }
}
