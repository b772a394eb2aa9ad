/*
 * Contract for opening a Timeline, reading from an ExtractorInput, and seeking to a position.
 */
package unnamed;

import java.io.IOException;

public interface SeekableReader {
    Timeline openSource();

    long readFrom(ExtractorInput extractorInput) throws IOException;

    void seekTo(long position);
}
