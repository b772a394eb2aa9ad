/*
 * Reader that seeks to a position in microseconds, reports whether data is available, reads into a
 * buffer with a format holder and flags, and resets.
 */
package unnamed;

public interface SeekableReader2 {
    int seek(long positionUs);

    boolean hasData();

    int readData(Reply formatHolder, ByteBufferManager buffer, int readFlags);

    void reset();
}
