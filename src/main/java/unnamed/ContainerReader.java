/*
 * Contract for a reader that pulls samples from an input, accepts seeks and an output sink;
 * getFormats returns ArrayFactory.EMPTY unless overridden.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ContainerReader {

  int read(SampleInput input, SampleOutput nextPosition) throws IOException;

  void seek(long position, long timeUs);

  void release();

  void setOutput(ReaderOutput output);

  boolean advance(SampleInput input) throws IOException;

  default List getFormats() {
    ListMarker marker = ListConstants.MARKER;
    return ArrayFactory.EMPTY;
  }

}
