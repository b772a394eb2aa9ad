package unnamed;

/** A track output that discards the format, the sample bytes and the sample metadata. */
public final class DefaultTrackOutput implements TrackOutput {
    @Override
    public final void format(ChannelConfig format) {
    }

    @Override
    public final void sampleData(int size, BitReader data) {
        data.skipBytes(size);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData) {
    }
}
