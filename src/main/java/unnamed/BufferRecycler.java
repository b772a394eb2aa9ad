package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads the isolate id that Dart sends: the message's bytes as UTF-8. */
public class BufferRecycler {
    public static final BufferRecycler INSTANCE = new BufferRecycler();
    public static String lastValue;

    public static void handle(ByteBuffer buffer) {
        lastValue = StandardCharsets.UTF_8.decode(buffer).toString();
    }
}
