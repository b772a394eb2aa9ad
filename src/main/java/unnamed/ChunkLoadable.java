/*
 * Collects the text lines of a socket stream into lines, decoded with SocketClient's charset. load
 * blocks on the reader, and cancelLoad can stop it from another thread through the volatile flag.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** Reads a channel's incoming lines from the socket's input stream until it is canceled or the stream ends. */
public final class ChunkLoadable implements SourceLoadable {
    public final SocketClient client;
    public final InputStream input;
    public final ArrayList lines = new ArrayList();
    public volatile boolean canceled;

    public ChunkLoadable(SocketClient client, InputStream input) {
        this.client = client;
        this.input = input;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, SocketClient.CHARSET));
        // The flag is checked only between lines, so a read that is already blocked completes
        // before the loop stops.
        while (!canceled) {
            String line = reader.readLine();
            if (line == null) {
                return;
            }
            lines.add(line);
        }
    }
}
