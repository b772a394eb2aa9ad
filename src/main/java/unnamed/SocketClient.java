/*
 * Client over a socket. start stores the socket, wraps its output stream in a MessageSender and
 * starts a ChunkLoadable reading its input stream on the executor. send joins a message with the
 * delimiter, encodes it as UTF-8 and posts the bytes to the writer's handler. close tears down the
 * writer, executor and socket once. start must run before send.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SocketClient implements Closeable, HostComponent {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final PluginRegistrar config;
    public final RetryAction executor = new RetryAction(Habb89b46._se_v1("").intern(), 1);
    public final Map pending = Collections.synchronizedMap(new HashMap());
    /**
     * Volatile, so a close on one thread is seen by close calls on other threads.
     */
    public volatile boolean stopped;
    public Socket socket;
    public MessageSender writer;

    public SocketClient(PluginRegistrar config) {
        this.config = config;
    }

    public final void start(Socket socket) throws IOException {
        this.socket = socket;
        this.writer = new MessageSender(this, socket.getOutputStream());
        ChunkLoadable task = new ChunkLoadable(this, socket.getInputStream());
        ModeLogger callback = new ModeLogger(this);
        this.executor.start(task, callback, 0);
    }

    public final void send(ConfigConstants message) {
        // These getClass calls throw NullPointerException when the writer is null, so send before
        // start fails at once.
        this.writer.getClass();
        MessageSender writer = this.writer;
        writer.getClass();
        Charset charset = SocketClient.CHARSET;
        Joiner formatter = new Joiner(MessageConstants.DELIMITER);
        String text = formatter.join(message);
        byte[] data = text.getBytes(charset);
        // The write runs on the handler's thread, not the caller's; send returns once it is
        // posted.
        writer.handler.post(new SendTask(writer, data, message));
    }

    @Override
    public final void close() throws IOException {
        // A second close returns at once.
        if (this.stopped) {
            return;
        }
        try {
            MessageSender writer = this.writer;
            if (writer != null) {
                writer.close();
            }
            // The executor is released after the writer is closed and before the socket is closed.
            this.executor.release(null);
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
        } finally {
            // stopped is set even if a close throws, so a failed close is not retried.
            this.stopped = true;
        }
    }
}
