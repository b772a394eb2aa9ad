/*
 * Turns packet payloads into samples of one track. createTrack must run first, because
 * consumeSample needs the output it creates. The first payload is validated and its backing array
 * becomes the format's initialization data, and the second is validated and skipped. Every later
 * payload becomes a sample timed on a 48000 Hz clock, relative to the origin that seek or
 * seekToTimestamp sets. Sequence-number gaps are logged but never stop writing.
 */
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

  /**
   * -1 until the first packet; it is updated after every packet, header packets included.
   */
  public int previousSequenceNumber;
  /**
   * Starts at -1; seek and seekToTimestamp set the RTP timestamp that toSampleTimeUs measures
   * from.
   */
  public long firstRtpTimestamp;
  public long startTimeOffsetUs;

  public TrackOutput output;

  public OpusTrackWriter(StreamContext source) {
    this.source = source;
    firstRtpTimestamp = -1L;
    previousSequenceNumber = -1;
  }

  @Override
  public final void seek(long firstRtpTimestamp, long startTimeOffsetUs) {
    this.firstRtpTimestamp = firstRtpTimestamp;
    this.startTimeOffsetUs = startTimeOffsetUs;
  }

  @Override
  public final void seekToTimestamp(long firstRtpTimestamp) {
    this.firstRtpTimestamp = firstRtpTimestamp;
  }

  @Override
  public final void consumeSample(
      BitReader reader, long rtpTimestamp, int sequenceNumber, boolean marker) {
    // Throws NullPointerException if createTrack has not set output yet.
    output.getClass();
    if (!headerParsed) {
      // The header checks advance the reader, so this position is restored afterwards.
      int position = reader.position;
      // The header must exceed 18 bytes and hold an 8-byte UTF-8 identifier followed by a version
      // byte of 1.
      Preconditions.checkArgument(StringGenerator._se_v1("").intern(), reader.limit > 18);
      String id = reader.readString(8, StandardCharsets.UTF_8);
      Preconditions.checkArgument(
          StringGenerator._se_v1("").intern(), id.equals(StringGenerator._se_v1("").intern()));
      Preconditions.checkArgument(
          StringGenerator._se_v1("").intern(), reader.readUnsignedByte() == 1);
      reader.setPosition(position);

      // Built from the reader's whole backing array, not from its current position.
      ArrayList initializationData = PacketUtil.buildInitializationData(reader.data);

      Metadata metadata = source.format.buildUpon();
      metadata.initializationData = initializationData;
      MessageUtils.addListener(metadata, output);

      headerParsed = true;
    } else if (!tagsParsed) {
      // The second packet needs at least 8 bytes and a matching identifier; the rest of it is
      // ignored.
      Preconditions.checkArgument(StringGenerator._se_v1("").intern(), reader.limit >= 8);
      String id = reader.readString(8, StandardCharsets.UTF_8);
      Preconditions.checkArgument(
          StringGenerator._se_v1("").intern(), id.equals(StringGenerator._se_v1("").intern()));
      tagsParsed = true;
    } else {
      // A mismatch with the number that ChannelMapping.next derives from the previous packet is
      // only warned about, and the packet is still written.
      int expectedSequenceNumber = ChannelMapping.next(previousSequenceNumber);
      if (sequenceNumber != expectedSequenceNumber) {
        String text = HexUtils.TEXT;
        Locale locale = Locale.US;
        String message = new StringBuilder(StringGenerator._se_v1("").intern())
            .append(expectedSequenceNumber)
            .append(StringGenerator._se_v1("").intern())
            .append(sequenceNumber)
            .append(StringGenerator._se_v1("").intern())
            .toString();
        LoggerUtils.warn(StringGenerator._se_v1("").intern(), message);
      }
      int size = reader.bytesLeft();
      output.sampleData(size, reader);
      // 48 kHz sample clock
      long timestampUs =
              Preconditions.toSampleTimeUs(
              startTimeOffsetUs, rtpTimestamp, firstRtpTimestamp, 48000);
      // The metadata size matches the bytes just written, with flag value 1 and offset 0.
      output.sampleMetadata(timestampUs, 1, size, 0, null);
    }
    previousSequenceNumber = sequenceNumber;
  }

  @Override
  public final void createTrack(ExtractorOutput output, int trackId) {
    this.output = output.createTrackOutput(trackId, 1);
    this.output.format(source.format);
  }
}
