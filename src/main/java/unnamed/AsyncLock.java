/*
 * Ownership passes straight from the unlocker to the first waiter. locked stays true while any
 * waiter exists, so a new caller cannot get in between. The flag and the FIFO queue change only
 * under the monitor.
 */
package unnamed;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A lock for suspending code: lock suspends while another holder has it; unlock resumes the next waiter. */
public final class AsyncLock {
    public boolean locked;
    public final ArrayDeque waiters = new ArrayDeque();

    public Object lock(Continuation continuation) {
        synchronized (this) {
            if (!this.locked) {
                this.locked = true;
                return Unit.INSTANCE;
            }
            this.waiters.addLast(continuation);
        }
        return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    }

    public void unlock(Object owner) {
        Continuation next;
        synchronized (this) {
            next = (Continuation) this.waiters.pollFirst();
            if (next == null) {
                this.locked = false;
                return;
            }
        }
        // The waiter is resumed outside the monitor, so its code does not run while holding the
        // lock object.
        next.resumeWith(Unit.INSTANCE);
    }
}
