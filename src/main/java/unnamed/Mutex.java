/*
 * Serializes suspending work. run wraps an action in a LockedRun state machine that takes the
 * lock, runs the action and releases the lock when the action returns, throws, or finishes after
 * resuming from a suspension.
 */
package unnamed;

import java.util.ArrayDeque;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A suspending lock: waiters are resumed one at a time, in order. */
public final class Mutex {
    /**
     * True while some holder owns the lock; it stays true when unlock hands ownership straight to
     * the next waiter.
     */
    public boolean locked;
    /**
     * Continuations blocked in lock, kept in first-in, first-out order.
     */
    public final ArrayDeque waiters = new ArrayDeque();

    /**
     * Returns Unit when the lock was free and is now taken. Otherwise it queues the continuation
     * and returns the suspended marker, and a later unlock resumes it.
     */
    public final Object lock(Continuation continuation) {
        if (!locked) {
            locked = true;
            return Unit.INSTANCE;
        }
        waiters.add(continuation);
        return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    }

    /**
     * The owner argument is not read. Unlocking a mutex that is not locked throws
     * IllegalStateException.
     */
    public final void unlock(Object owner) {
        if (!locked) {
            throw new IllegalStateException();
        }
        Continuation next = (Continuation) waiters.poll();
        if (next == null) {
            locked = false;
        } else {
            // Ownership passes directly to the waiter without clearing locked, so no other lock
            // call can take the mutex in between.
            next.resumeWith(Unit.INSTANCE);
        }
    }

    /** Runs the action (a suspend block of the continuation) under the lock. */
    public final Object run(SuspendAction action, Continuation continuation) {
        return new LockedRun(this, action, continuation).invokeSuspend(Unit.INSTANCE);
    }

    /** Label 1: the lock is held, run the action; 2: the action ended after suspending. */
    static final class LockedRun extends ContinuationImpl {
        final Mutex mutex;
        final SuspendAction action;
        int label;

        LockedRun(Mutex mutex, SuspendAction action, Continuation completion) {
            super(completion);
            this.mutex = mutex;
            this.action = action;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            // Reached after the action suspended and then resumed: the lock is released first,
            // then a failed result is rethrown or a successful one returned.
            if (label == 2) {
                mutex.unlock(null);
                ResultKt.throwOnFailure(result);
                return result;
            }
            if (label == 0) {
                label = 1;
                // If lock suspends, this continuation is queued with label 1 and, once unlock
                // resumes it, skips the lock call and runs the action.
                if (mutex.lock(this) == suspended) {
                    return suspended;
                }
            }
            // Set before the action runs, so an action that suspends resumes into the unlock
            // branch above.
            label = 2;
            Object outcome;
            try {
                outcome = action.invoke(this);
            } catch (Throwable thrown) {
                // A synchronous throw still releases the lock before the error propagates.
                mutex.unlock(null);
                throw JobImpl.sneaky(thrown);
            }
            if (outcome == suspended) {
                return suspended;
            }
            mutex.unlock(null);
            return outcome;
        }
    }
}
