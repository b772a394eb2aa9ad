/*
 * Owns a named HandlerThread with a set priority and a Handler that posts work to that thread's
 * looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class ThreadHolder {
    public final int priority;
    public ThreadCallback callback;
    public Handler handler;
    public PendingWork pending;
    public HandlerThread thread;
    public final String threadName;

    public ThreadHolder(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    /**
     * Synchronized, so calls do not interleave; each call creates and starts a new thread and
     * replaces the stored references.
     */
    public final synchronized void start(ThreadCallback callback) {
        HandlerThread handlerThread = new HandlerThread(this.threadName, this.priority);
        this.thread = handlerThread;
        // The thread must be started before getLooper, which waits until the thread's looper is
        // ready.
        handlerThread.start();
        this.handler = new Handler(this.thread.getLooper());
        this.callback = callback;
    }
}
