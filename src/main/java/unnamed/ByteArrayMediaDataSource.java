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
        return (long)this.data.length;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        byte[] data = this.data;
        int result = -1;
        if (position >= (long)data.length) {
            return result;
        } else {
            result = size;
            if (position + (long)size > (long)data.length) {
                result = (int)((long)data.length - position);
            }

            System.arraycopy(this.data, (int)position, buffer, offset, result);
            return result;
        }
    }
}
