package unnamed;

import apkmanager.stringen.v1.StringDecoder;

import java.util.Locale;

public final class AmrPayloadReader implements TrackWriter {

  public static final int[] NB_FRAME_SIZES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};

  public static final int[] WB_FRAME_SIZES = {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};

  public final StreamContext track;
  public final int trackId;
  public final boolean isWideband;

  public BackEventMapper output;
  public long timeOffset;
  public long pendingTimeUs;
  public int lastFrameType;

  public AmrPayloadReader(StreamContext track) {
    this.track = track;

    String mimeType = track.format.mimeType;
    mimeType.getClass();
    isWideband = StringDecoder._se_v1("").intern().equals(mimeType);
    trackId = track.trackId;
    pendingTimeUs = -9223372036854775807L;
    lastFrameType = -1;
    timeOffset = 0L;
  }

  @Override
  public final void seek(long pendingTimeUs, long timeOffset) {
    this.pendingTimeUs = pendingTimeUs;
    this.timeOffset = timeOffset;
  }

  @Override
  public final void seekToTime(long pendingTimeUs) {
    this.pendingTimeUs = pendingTimeUs;
  }

  @Override
  public final void init(TrackSink extractorOutput, int id) {
    output = extractorOutput.track(id, 1);
    output.setFormat(track.format);
  }

  @Override
  public final void consume(PacketBuffer data, long timeUs, int sequenceNumber, boolean completedFrame) {
    output.getClass();

    if (lastFrameType != -1) {
      int expectedCounter = ChannelMapping.next(lastFrameType);
      if (sequenceNumber != expectedCounter) {
        String text = HexUtils.TEXT;
        Locale locale = Locale.US;
        String message =
            new StringBuilder(StringDecoder._se_v1("").intern())
                .append(expectedCounter)
                .append("; received: ")
                .append(sequenceNumber)
                .append("")
                .toString();
        AppLog.warn(StringDecoder._se_v1("").intern(), message);
      }
    }

    // Read the frame header. The frame type is held in bits 3 to 6 of the first byte.
    data.skipBytes(1);
    int frameType = (data.peekUnsignedByte() >> 3) & 0x0F;
    boolean isValidFrameType =
        (0 <= frameType && frameType <= 8) || (frameType == 15);
    String logMessage = (isWideband) ? StringDecoder._se_v1("").intern() : StringDecoder._se_v1("").intern();

    if (!isValidFrameType) {
      ChannelCallbacks.throwIllegalArgument(PacketUtil.format("Illegal AMR %s frame type %s", logMessage, frameType));
      return;
    }
    int frameSize = (isWideband) ? WB_FRAME_SIZES[frameType] : NB_FRAME_SIZES[frameType];

    int overallSize = data.bytesLeft();
    RtpChecks.check(StringDecoder._se_v1("").intern(), overallSize == frameSize);

    // Write the frame data.
    output.writeData(overallSize, data);
    long frameDurationUs = RtpChecks.toSampleTime(timeOffset, timeUs, pendingTimeUs,
        trackId);
    output.writeMetadata(frameDurationUs, 1, overallSize, 0 /* offset */, null /* cryptoData */);
    lastFrameType = sequenceNumber;
  }

}
