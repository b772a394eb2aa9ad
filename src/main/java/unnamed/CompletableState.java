/*
 * A one-shot job: state holds a ClosedSignal until complete swaps in the value under the lock.
 * Queued handlers then run outside the lock, receiving the value as cause if it is a Throwable,
 * else null. onCompletion queues handlers while the job is incomplete and afterwards runs them at
 * once only when invokeImmediately is set.
 */
package unnamed;

import java.util.ArrayList;

/** A job completed by a call to complete; handlers run when it completes. */
public final class CompletableState implements ChannelState, JobHandle {
    public final boolean active;
    public Object parent;
    public Object state = new ClosedSignal();
    public final ArrayList handlers = new ArrayList();

    public CompletableState(boolean active) {
        this.active = active;
    }

    @Override
    public void attachParent(Object parent) {
        this.parent = parent;
    }

    @Override
    public synchronized Object state() {
        return this.state;
    }

    @Override
    public boolean complete(Object value) {
        ArrayList handlers;
        synchronized (this) {
            // Only the first complete wins; later calls return false and leave the stored value
            // alone.
            if (!(this.state instanceof ClosedSignal)) {
                return false;
            }
            this.state = value;
            handlers = new ArrayList(this.handlers);
            // The handlers are copied and cleared inside the lock, so they run without holding it.
            this.handlers.clear();
        }
        Throwable cause = value instanceof Throwable ? (Throwable) value : null;
        for (Object handler : handlers) {
            ((SessionCallback) handler).invoke(cause);
        }
        return true;
    }

    @Override
    public void onCompletion(boolean invokeImmediately, SessionCallback handler) {
        synchronized (this) {
            if (this.state instanceof ClosedSignal) {
                this.handlers.add(handler);
                return;
            }
        }
        if (invokeImmediately) {
            handler.invoke(this.state instanceof Throwable ? (Throwable) this.state : null);
        }
    }

    @Override
    public synchronized boolean isActive() {
        return this.state instanceof ClosedSignal;
    }
}
