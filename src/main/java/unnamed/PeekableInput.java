package unnamed;

import java.io.IOException;

/** An input whose bytes can be looked at ahead of its read position. */
public interface PeekableInput {
    long getPosition();

    /** The length of the input, or -1 when it is not known. */
    long getLength();

    void peekFully(byte[] target, int offset, int length) throws IOException;
}
