package unnamed;

import android.os.HandlerThread;

/** A codec adapter: its configuration and, when asynchronous, its callback and queueing threads. */
public final class Adapter {
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    public final AdapterConfig config;

    public Adapter(HandlerThread callbackThread, HandlerThread queueingThread, AdapterConfig config) {
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
        this.config = config;
    }
}
