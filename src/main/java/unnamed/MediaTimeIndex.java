/*
 * Maps byte positions in a constant-bitrate stream to playback time and exposes the stream's data
 * range and average bitrate.
 */
package unnamed;

public final class MediaTimeIndex extends MediaTimeBase implements Timeline2 {
   public final long dataStartPosition;
   public final int averageBitrate;
   public final int frameSize;
   public final boolean allowSeeksIfLengthUnknown;
   public final long dataEndPosition;

   public MediaTimeIndex(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown, boolean unused) {
      super(inputLength, firstFramePosition, bitrate, frameSize, allowSeeksIfLengthUnknown, unused);
      this.dataStartPosition = firstFramePosition;
      this.averageBitrate = bitrate;
      this.frameSize = frameSize;
      this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
      // -1 marks an unknown input length and is kept as the end position.
      this.dataEndPosition = inputLength == -1L ? -1L : inputLength;
   }

   @Override
   public final long getTimeUs(long position) {
      // Bytes past the first frame, times 8,000,000, divided by bits per second gives
      // microseconds, and positions before the first frame clamp to zero. Example: 16,000 bytes at
      // 128,000 bit/s gives 1,000,000 us.
      return Math.max(0L, position - this.firstFramePosition) * 8000000L / this.bitrate;
   }

   @Override
   public final long getDataEndPosition() {
      return this.dataEndPosition;
   }

   @Override
   public final long getDataStartPosition() {
      return this.dataStartPosition;
   }

   @Override
   public final int getAverageBitrate() {
      return this.averageBitrate;
   }
}
