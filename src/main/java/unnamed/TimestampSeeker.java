package unnamed;

import java.io.IOException;

/** One step of a binary search for a time in a stream: where the target lies from the bytes at the input's position. */
public interface TimestampSeeker {
    SearchResult seekTo(PeekableInput input, long targetTimeUs) throws IOException;

    /** Drops what the last search step kept. */
    void writeEmptyPacket();
}
