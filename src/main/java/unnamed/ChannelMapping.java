package unnamed;

/** RTP sequence numbers. */
public final class ChannelMapping {
    // the sequence number that follows seq; it wraps at 16 bits
    public static int next(int seq) {
        return (seq + 1) % 65536;
    }
}
