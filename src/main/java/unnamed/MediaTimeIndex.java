package unnamed;

public final class MediaTimeIndex extends MediaTimeBase implements Timeline2 {
   public final long durationUs;
   public final int frameSize;
   public final int frameCount;
   public final boolean isVbr;
   public final long firstFrameUs;

   public MediaTimeIndex(long firstFrameUs, long durationUs, int frameSize, int frameCount, boolean isVbr, boolean allowSeeking) {
      super(firstFrameUs, durationUs, frameSize, frameCount, isVbr, allowSeeking);
      this.durationUs = durationUs;
      this.frameSize = frameSize;
      this.frameCount = frameCount;
      this.isVbr = isVbr;
      this.firstFrameUs = firstFrameUs == -1L ? -1L : firstFrameUs;
   }

   @Override
   public final long seekTo(long position) {
      return Math.max(0L, position - this.firstFramePosition) * 8000000L / this.bitrate;
   }

   @Override
   public final long getPosition() {
      return this.firstFrameUs;
   }

   @Override
   public final long getDuration() {
      return this.durationUs;
   }

   @Override
   public final int getState() {
      return this.frameSize;
   }
}
