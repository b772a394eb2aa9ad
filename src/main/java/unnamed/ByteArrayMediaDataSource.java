/*
 * Serves an in-memory byte array to the Android media framework as a random-access source, where
 * close does nothing and the size is the array length.
 */
package unnamed;

import android.media.MediaDataSource;

public final class ByteArrayMediaDataSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return this.data.length;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        int result = -1;
        if (position >= data.length) {
            return result;
        } else {
            result = size;
            if (position + size > data.length) {
                result = (int)(data.length - position);
            }

            System.arraycopy(this.data, (int)position, buffer, offset, result);
            return result;
        }
    }
}
