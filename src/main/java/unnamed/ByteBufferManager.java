/*
 * Holds a primary and an optional secondary byte buffer, a timestamp and a flip flag, and
 * allocates heap or direct buffers according to a mode fixed at construction. ensureCapacity grows
 * the primary buffer while keeping the bytes already written. reset clears both buffers and the
 * flags so the object can be reused. flipBuffers switches both buffers from writing to reading.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.nio.ByteBuffer;

public class ByteBufferManager extends ReadableBase {
    public final ByteHolder scratch;
    public final int bufferMode;
    public ChannelConfig config;
    public boolean flipped;
    public ByteBuffer primaryBuffer;
    public ByteBuffer secondaryBuffer;
    public long timeUs;

    static {
        NativeLibraryLoader.register(Habb89b46._se_v1("").intern());
    }

    public ByteBufferManager(int bufferMode) {
        this.scratch = new ByteHolder();
        this.bufferMode = bufferMode;
    }

    public void reset() {
        this.flags = 0;
        if (this.primaryBuffer != null) {
            this.primaryBuffer.clear();
        }
        if (this.secondaryBuffer != null) {
            this.secondaryBuffer.clear();
        }
        this.flipped = false;
    }

    /**
     * Mode 1 gives a heap buffer and mode 2 a direct one. Any other mode throws, and the message
     * reports the current primary capacity (zero when there is none) and the requested size.
     */
    public final ByteBuffer allocateBuffer(int size) {
        if (this.bufferMode == 1) {
            return ByteBuffer.allocate(size);
        } else if (this.bufferMode == 2) {
            return ByteBuffer.allocateDirect(size);
        } else {
            int currSize = primaryBuffer == null ? 0 : primaryBuffer.capacity();
            throw new UnsupportedBufferException(Habb89b46._se_v1("").intern() + currSize
                    + Habb89b46._se_v1("").intern() + size + Habb89b46._se_v1("").intern());
        }
    }

    public final void ensureCapacity(int requiredCapacity) {
        if (primaryBuffer == null) {
            primaryBuffer = allocateBuffer(requiredCapacity);
            return;
        }

        int currentCapacity = primaryBuffer.capacity();
        int pos = primaryBuffer.position();

        // Growth is measured from the write position, not from zero. With capacity 100, position
        // 80 and a request for 30, 80 + 30 = 110 exceeds 100, so a 110-byte buffer is allocated.
        if (currentCapacity >= pos + requiredCapacity) {
            return;
        }

        ByteBuffer newBuffer = allocateBuffer(pos + requiredCapacity);
        // Copies the old byte order, because a freshly allocated ByteBuffer always starts
        // big-endian.
        newBuffer.order(primaryBuffer.order());

        if (pos > 0) {
            // Flipping limits the copy to the bytes written so far. After the put, the new buffer
            // is positioned just past them and ready for more writes.
            primaryBuffer.flip();
            newBuffer.put(primaryBuffer);
        }

        primaryBuffer = newBuffer;
    }

    public final void flipBuffers() {
        if (primaryBuffer != null) {
            primaryBuffer.flip();
        }

        if (secondaryBuffer != null) {
            secondaryBuffer.flip();
        }
    }
}
