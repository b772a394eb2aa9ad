package unnamed;

/** The payload format of an RTP stream: its media format and its clock rate. */
public final class StreamContext {
    public final ChannelConfig format;
    public final int trackId;

    public StreamContext(ChannelConfig format, int trackId) {
        this.format = format;
        this.trackId = trackId;
    }
}
