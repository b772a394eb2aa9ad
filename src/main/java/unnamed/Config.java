package unnamed;

import java.nio.ByteBuffer;

// A binary message handler: gets a message and the object that sends its reply.
public interface Config {
  void writeBuffer(ByteBuffer message, BufferContext reply);
}
