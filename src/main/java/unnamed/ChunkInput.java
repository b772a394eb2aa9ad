/*
 * Reads from a byte array with two cursors: position marks consumed bytes and peekPosition marks
 * look-ahead. Reads and skips advance position and reset the peek cursor to it. Peeks move only
 * the peek cursor, so repeated peeks keep walking forward.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/** A SampleInput over bytes in memory. */
public class ChunkInput implements SampleInput {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public ChunkInput(byte[] data) {
        this.data = data;
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        // Fails before copying when too few bytes remain, leaving both cursors unchanged; e.g.
        // with 10 bytes, position 8 and length 4, it throws.
        if (this.position + length > this.data.length) {
            throw new EOFException();
        }
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
        this.peekPosition = this.position;
    }

    @Override
    public void peek(byte[] buffer, int offset, int length) throws IOException {
        if (this.peekPosition + length > this.data.length) {
            throw new EOFException();
        }
        System.arraycopy(this.data, this.peekPosition, buffer, offset, length);
        this.peekPosition += length;
    }

    @Override
    public void skip(int length) throws IOException {
        if (this.position + length > this.data.length) {
            throw new EOFException();
        }
        this.position += length;
        this.peekPosition = this.position;
    }
}
