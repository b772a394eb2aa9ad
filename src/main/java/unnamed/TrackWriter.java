/*
 * seek is the only member an implementation must write; every other member throws
 * UnsupportedOperationException by default, so an implementation overrides the ones its callers
 * use.
 */
package unnamed;

/** An RTP payload reader: the AMR and Opus readers each take one pair of the optional members. */
public interface TrackWriter {
    void seek(long firstTimestamp, long timeOffsetUs);

    default void seekToTime(long firstTimestamp) {
        throw new UnsupportedOperationException();
    }

    default void init(TrackSink output, int trackId) {
        throw new UnsupportedOperationException();
    }

    default void consume(PacketBuffer data, long timestamp, int sequenceNumber, boolean marker) {
        throw new UnsupportedOperationException();
    }

    default void seekToTimestamp(long firstTimestamp) {
        throw new UnsupportedOperationException();
    }

    /**
     * createTrack and consumeSample take an ExtractorOutput and a BitReader, where init and
     * consume take a TrackSink and a PacketBuffer.
     */
    default void createTrack(ExtractorOutput output, int trackId) {
        throw new UnsupportedOperationException();
    }

    default void consumeSample(BitReader data, long timestamp, int sequenceNumber, boolean marker) {
        throw new UnsupportedOperationException();
    }
}
