/*
 * Reads RTP packets that each carry one AMR or AMR-WB speech frame and writes them as samples to a
 * track output. init must run before consume, because consume writes through the output that init
 * creates. Each packet's sequence number is checked against the previous one to log gaps. The
 * payload's frame type selects the size the packet must have, and the RTP timestamp becomes a
 * sample time relative to the first timestamp set by seek.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

import java.util.Locale;

public final class AmrPayloadReader implements TrackWriter {

  /**
   * Payload byte count per narrowband frame type, indexed by the 4-bit type; for example, type 7
   * gives 32.
   */
  public static final int[] NB_FRAME_SIZES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};

  /**
   * The same table for wideband; for example, type 8 gives 61.
   */
  public static final int[] WB_FRAME_SIZES = {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};

  public final StreamContext track;
  public final int clockRate;
  public final boolean isWideband;

  public BackEventMapper output;
  public long startTimeOffsetUs;
  public long firstRtpTimestamp;
  public int previousSequenceNumber;

  public AmrPayloadReader(StreamContext track) {
    this.track = track;

    String mimeType = track.format.mimeType;
    mimeType.getClass();
    isWideband = StringDecoder._se_v1("").intern().equals(mimeType);
    clockRate = track.clockRate;
    // -9223372036854775807 (Long.MIN_VALUE + 1) is a sentinel for the first RTP timestamp until
    // seek supplies one. -1 means no packet has been seen yet, so the first packet skips the gap
    // check.
    firstRtpTimestamp = -9223372036854775807L;
    previousSequenceNumber = -1;
    startTimeOffsetUs = 0L;
  }

  @Override
  public final void seek(long firstRtpTimestamp, long startTimeOffsetUs) {
    this.firstRtpTimestamp = firstRtpTimestamp;
    this.startTimeOffsetUs = startTimeOffsetUs;
  }

  @Override
  public final void seekToTime(long firstRtpTimestamp) {
    this.firstRtpTimestamp = firstRtpTimestamp;
  }

  @Override
  public final void init(TrackSink extractorOutput, int id) {
    output = extractorOutput.track(id, 1);
    output.setFormat(track.format);
  }

  @Override
  public final void consume(PacketBuffer data, long rtpTimestamp, int sequenceNumber, boolean marker) {
    output.getClass();

    // ChannelMapping.next gives the expected successor. A mismatch is only logged as a warning,
    // and the packet is still written.
    if (previousSequenceNumber != -1) {
      int expectedSequenceNumber = ChannelMapping.next(previousSequenceNumber);
      if (sequenceNumber != expectedSequenceNumber) {
        String text = HexUtils.TEXT;
        Locale locale = Locale.US;
        String message =
            new StringBuilder(StringDecoder._se_v1("").intern())
                .append(expectedSequenceNumber)
                .append("; received: ")
                .append(sequenceNumber)
                .append("")
                .toString();
        AppLog.warn(StringDecoder._se_v1("").intern(), message);
      }
    }

    // Read the frame header. The frame type is held in bits 3 to 6 of the first byte.
    data.skipBytes(1);
    // Example: a header byte of 0x3C gives (0x3C >> 3) & 0x0F = 7. The byte is peeked, not
    // consumed, so it still counts toward overallSize below.
    int frameType = (data.peekUnsignedByte() >> 3) & 0x0F;
    boolean isValidFrameType =
        (0 <= frameType && frameType <= 8) || (frameType == 15);
    String variantName = (isWideband) ? StringDecoder._se_v1("").intern() : StringDecoder._se_v1("").intern();

    if (!isValidFrameType) {
      ChannelCallbacks.throwIllegalArgument(PacketUtil.format("Illegal AMR %s frame type %s", variantName, frameType));
      return;
    }
    int frameSize = (isWideband) ? WB_FRAME_SIZES[frameType] : NB_FRAME_SIZES[frameType];

    int overallSize = data.bytesLeft();
    // The remaining bytes must equal the table size for this type; RtpChecks.check receives the
    // result of that comparison.
    RtpChecks.check(StringDecoder._se_v1("").intern(), overallSize == frameSize);

    // Write the frame data.
    output.writeData(overallSize, data);
    long sampleTimeUs = RtpChecks.toSampleTime(startTimeOffsetUs, rtpTimestamp, firstRtpTimestamp,
        clockRate);
    output.writeMetadata(sampleTimeUs, 1, overallSize, 0 /* offset */, null /* cryptoData */);
    // This is stored only after the frame is written, so a packet rejected above leaves the
    // previous number in place for the next gap check.
    previousSequenceNumber = sequenceNumber;
  }

}
