package unnamed;

// Where an extractor puts a track's format, sample bytes and sample metadata.
public interface TrackOutput {
  void format(ChannelConfig format);

  void sampleData(int size, BitReader data);

  void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData);
}
