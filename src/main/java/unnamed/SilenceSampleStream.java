/*
 * Produces a fixed length of silent audio, sized from a duration at 44100 frames per second and
 * four bytes per frame. readData hands out the format first, then copies chunks of
 * SilenceSource.SILENCE_BYTES into the caller's buffer while bytesWritten advances toward
 * totalBytes. seek moves bytesWritten directly, so readData and seek share that one read position.
 */
package unnamed;

import java.math.RoundingMode;

public final class SilenceSampleStream

        implements SeekableReader2 {
    
    
    public final long totalBytes;
    
    public boolean formatSent;
    
    public long bytesWritten;
    
    public SilenceSampleStream(
            
            final long durationUs) {
        TrackFormat format = SilenceSource.FORMAT;
        String device = HexUtils.DEVICE;
        // Duration becomes frames rounded up, then bytes: 1000 µs gives 44.1 frames, rounded to
        // 45, so 180 bytes.
        totalBytes = 4L * HexUtils.scaleLargeValue(durationUs,
                44100L, 1000000L, RoundingMode.UP
        );
    }
    
    @Override
    public final void reset() {
    }
    
    
    @Override
    public final boolean hasData() {
        return true;
    }
    
    @Override
    public final int readData(
            final Reply formatHolder,
            final ByteBufferManager buffer,
            final int readFlags) {
        
        // Bit 1 of readFlags forces the format out again; otherwise it goes out once, on the first
        // call, before any data, and the call returns -5.
        if (!formatSent || (readFlags & (1 << 1)) != 0) {
            formatHolder.format = SilenceSource.FORMAT;
            formatSent = true;
            
            return -5;
        }
        
        final long bufferBytesLeft
                = totalBytes - bytesWritten;
        // Once every byte has been handed out, each further call marks the buffer with flag 4 and
        // still returns -4.
        if (bufferBytesLeft == 0) {
            buffer.addFlag(4);
            return -4;
        }
        
        TrackFormat format = SilenceSource.FORMAT;
        // The timestamp comes from frames already written: 176400 bytes are 44100 frames, so 1 s.
        buffer.timeUs
                = HexUtils.sampleCountToDurationUs(bytesWritten / 4L,
                44100
        );
        buffer.addFlag(1);
        // A chunk is at most one SILENCE_BYTES array long, and shorter for the final remainder.
        final int bytesToOutput
                = (int) Math.min(SilenceSource.SILENCE_BYTES.length, bufferBytesLeft);
        // Bit 2 of readFlags skips the copy, and bit 0 leaves bytesWritten unchanged so the same
        // chunk comes back next time.
        if ((readFlags & (1 << 2)) == 0) {
            buffer.ensureCapacity(bytesToOutput);
            buffer.primaryBuffer.put(SilenceSource.SILENCE_BYTES, 0, bytesToOutput);
        }
        if ((readFlags & (1 << 0)) == 0) {
            bytesWritten += bytesToOutput;
        }
        return -4;
    }
    
    @Override
    public final int seek(final long positionUs) {
        final long oldBytesWritten = bytesWritten;
        TrackFormat format = SilenceSource.FORMAT;
        String device = HexUtils.DEVICE;
        bytesWritten
                = HexUtils.constrainValue(4L * HexUtils.scaleLargeValue(positionUs,
                44100L, 1000000L, RoundingMode.UP
        ), 0L, totalBytes);
        // Returns whole chunks moved, truncated toward zero, and negative when seeking backward.
        return (int) ((bytesWritten - oldBytesWritten)
                / SilenceSource.SILENCE_BYTES.length);
    }
}
