package unnamed;

import java.nio.ByteBuffer;

/** Message codec of a message channel. */
public interface RequestConfig {
    /** Returns a ByteBuffer whose position is the message length. */
    Object encode(Object message);

    Object decode(ByteBuffer message);
}
