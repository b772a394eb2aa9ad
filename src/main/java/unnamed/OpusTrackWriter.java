package unnamed;

import apkmanager.stringen.v1.StringGenerator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/** Checks the two header packets, then writes every further packet as one sample. */
public final class OpusTrackWriter implements TrackWriter {

  public final StreamContext source;

  public boolean headerParsed;
  public boolean tagsParsed;

  public int lastMode;
  public long timestamp;
  public long baseTimestamp;

  public TrackOutput output;

  public OpusTrackWriter(StreamContext source) {
    this.source = source;
    timestamp = -1L;
    lastMode = -1;
  }

  @Override
  public final void seek(long position, long timestamp) {
    this.timestamp = position;
    baseTimestamp = timestamp;
  }

  @Override
  public final void seekToTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public final void consumeSample(
      BitReader reader, long absoluteGranulePosition, int sampleNumber, boolean readyForOutput) {
    output.getClass();
    if (!headerParsed) {
      int position = reader.position;
      Preconditions.checkArgument(StringGenerator._se_v1("").intern(), reader.limit > 18);
      String id = reader.readString(8, StandardCharsets.UTF_8);
      Preconditions.checkArgument(
          StringGenerator._se_v1("").intern(), id.equals(StringGenerator._se_v1("").intern()));
      Preconditions.checkArgument(
          StringGenerator._se_v1("").intern(), reader.readUnsignedByte() == 1);
      reader.setPosition(position);

      ArrayList initializationData = PacketUtil.buildInitializationData(reader.data);

      Metadata metadata = source.format.buildUpon();
      metadata.initializationData = initializationData;
      MessageUtils.addListener(metadata, output);

      headerParsed = true;
    } else if (!tagsParsed) {
      Preconditions.checkArgument(StringGenerator._se_v1("").intern(), reader.limit >= 8);
      String id = reader.readString(8, StandardCharsets.UTF_8);
      Preconditions.checkArgument(
          StringGenerator._se_v1("").intern(), id.equals(StringGenerator._se_v1("").intern()));
      tagsParsed = true;
    } else {
      int mode = ChannelMapping.next(lastMode);
      if (sampleNumber != mode) {
        String text = HexUtils.TEXT;
        Locale locale = Locale.US;
        String message = new StringBuilder(StringGenerator._se_v1("").intern())
            .append(mode)
            .append(StringGenerator._se_v1("").intern())
            .append(sampleNumber)
            .append(StringGenerator._se_v1("").intern())
            .toString();
        LoggerUtils.warn(StringGenerator._se_v1("").intern(), message);
      }
      int size = reader.bytesLeft();
      output.sampleData(size, reader);
      // 48 kHz sample clock
      long timestampUs =
              Preconditions.toSampleTimeUs(
              baseTimestamp, absoluteGranulePosition, timestamp, 48000);
      output.sampleMetadata(timestampUs, 1, size, 0, null);
    }
    lastMode = sampleNumber;
  }

  @Override
  public final void createTrack(ExtractorOutput output, int trackId) {
    this.output = output.createTrackOutput(trackId, 1);
    this.output.format(source.format);
  }
}
