package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import apkmanager.stringen.v1.Habb89b46;

import java.io.Closeable;
import java.io.OutputStream;

/** Writes a channel's messages to the socket's output stream on its own thread. */
public final class MessageSender implements Closeable {
    public final SocketClient client;
    public final OutputStream output;
    public final HandlerThread thread;
    public final Handler handler;

    public MessageSender(SocketClient client, OutputStream output) {
        this.client = client;
        this.output = output;
        this.thread = new HandlerThread(Habb89b46._se_v1("").intern());
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    // quits the thread after the messages already posted are written
    @Override
    public void close() {
        handler.post(thread::quit);
        try {
            thread.join();
        } catch (InterruptedException e) {
            thread.interrupt();
        }
    }
}
