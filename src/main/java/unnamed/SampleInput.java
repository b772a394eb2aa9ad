package unnamed;

import java.io.IOException;

/** Input a container parser reads from: reads consume, peeks advance a separate peek cursor. */
public interface SampleInput {
    void readFully(byte[] buffer, int offset, int length) throws IOException;

    /** Copies the next bytes after the peek cursor and advances it; the read position stays. */
    void peek(byte[] buffer, int offset, int length) throws IOException;

    /** Advances the read position and resets the peek cursor to it. */
    void skip(int length) throws IOException;
}
