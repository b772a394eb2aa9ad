/*
 * Maps between time and byte position for a stream with a fixed bitrate, where time in
 * microseconds is (position - firstFramePosition) * 8,000,000 / bitrate. The constructor derives
 * the data size and the total duration once from the input length, with -1 meaning the length is
 * not known. getSeekPoints rounds a time down to a frame boundary. It returns that frame alone, or
 * that frame and the next one when the target lies after the frame's start.
 */
package unnamed;

/** The seek map of a constant-bitrate stream: positions and times are proportional from the first frame on. */
public class MediaTimeBase implements Timeline {
    public final long inputLength;
    public final long firstFramePosition;
    public final int bitrate;
    public final int frameLength;
    public final long dataSize;
    public final long totalDurationUs;
    public final boolean allowSeeksIfLengthUnknown;

    public MediaTimeBase(long inputLength, long firstFramePosition, int bitrate, int frameLength,
            boolean allowSeeksIfLengthUnknown, boolean unused) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        this.bitrate = bitrate;
        // A frame length of -1 is replaced by 1, so seek offsets are effectively not rounded to
        // frames.
        this.frameLength = frameLength == -1 ? 1 : frameLength;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        if (inputLength == -1L) {
            this.dataSize = -1L;
            // An unknown length leaves dataSize at -1 and the duration at a fixed negative value,
            // and seeking then depends on allowSeeksIfLengthUnknown.
            this.totalDurationUs = -9223372036854775807L;
        } else {
            this.dataSize = inputLength - firstFramePosition;
            // For example, inputLength 1,000,000 with firstFramePosition 0 and bitrate 128,000
            // gives 1,000,000 * 8,000,000 / 128,000 = 62,500,000 us.
            this.totalDurationUs = timeUsAt(inputLength);
        }
    }

    private long timeUsAt(long position) {
        // Positions before the first frame clamp to time 0; the multiply comes before the divide
        // so whole bytes are not lost to rounding.
        return Math.max(0L, position - firstFramePosition) * 8000000L / bitrate;
    }

    @Override
    public boolean isSeekable() {
        return dataSize != -1L || allowSeeksIfLengthUnknown;
    }

    @Override
    public ValuePair getSeekPoints(long timeUs) {
        // When not seekable, both seek points are the first frame's position at time 0.
        if (!isSeekable()) {
            Value start = new Value(0L, firstFramePosition);
            return new ValuePair(start, start);
        }
        // the frame that holds the time, counted from the first frame
        long offset = (timeUs * bitrate / 8000000L) / frameLength * frameLength;
        if (dataSize != -1L) {
            // With a known size the offset is capped at the start of the last whole frame that
            // fits in the data.
            offset = Math.min(offset, Math.max(0L, (dataSize - frameLength) / frameLength * frameLength));
        }
        offset = Math.max(0L, offset);
        long position = firstFramePosition + offset;
        long seekTimeUs = timeUsAt(position);
        Value first = new Value(seekTimeUs, position);
        // A single point is returned when the frame starts at or after the target, or when it is
        // the last frame. In the example, 15,846 maps to 990,375 us, so the pair also holds 16,263
        // at 1,016,437 us.
        if (seekTimeUs >= timeUs || (dataSize != -1L && offset + frameLength >= dataSize)) {
            return new ValuePair(first, first);
        }
        long nextPosition = position + frameLength;
        return new ValuePair(first, new Value(timeUsAt(nextPosition), nextPosition));
    }

    @Override
    public long getDurationUs() {
        return totalDurationUs;
    }
}
