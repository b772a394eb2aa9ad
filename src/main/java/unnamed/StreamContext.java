package unnamed;

/** The payload format of an RTP stream: its media format and its clock rate. */
public final class StreamContext {
    public final ChannelConfig format;
    public final int clockRate;

    public StreamContext(ChannelConfig format, int clockRate) {
        this.format = format;
        this.clockRate = clockRate;
    }
}
