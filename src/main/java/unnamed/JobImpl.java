/*
 * Implements a single-shot job whose state moves once from the ACTIVE marker to a value or a
 * Failure. resumeWith, complete, handle and cancel all funnel into completeWith, which stores the
 * state, runs onCompleted, then empties the handler list and notifies each waiter. Handlers and
 * awaiting continuations join that list only while the job is active; afterwards await returns or
 * throws at once. start runs a block in place with the job as its continuation.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A coroutine job: active until completed with a value or a Failure. It is the Job element of its
 * own context, and the completion of the block it runs.
 */
public class JobImpl implements CoroutineContextElement, JobHandle, ChannelState, CancellationError, TaskScope, Continuation2 {
    public static final Object ACTIVE = new Object();

    public final TaskContext context;
    public Object parent;
    public Object state = ACTIVE;
    /**
     * Waiters added while the job is active, each a SessionCallback, Runnable or Continuation; the
     * list is emptied on completion.
     */
    public final ArrayList handlers = new ArrayList();

    public JobImpl(kotlin.coroutines.CoroutineContext parentContext) {
        // A context of this package's type gets the job added with plus; any other context is
        // dropped, and the job alone becomes the context.
        this.context = parentContext instanceof CoroutineContext ? ((CoroutineContext) parentContext).plus(this) : this;
    }

    @Override
    public final Key getKey() {
        return ElementKeys.JOB;
    }

    @Override
    public final TaskContext context() {
        return context;
    }

    @Override
    public final TaskContext scopeContext() {
        return context;
    }

    @Override
    public TaskContext getContext() {
        return context;
    }

    @Override
    public final void attachParent(Object parent) {
        this.parent = parent;
    }

    @Override
    public final Object state() {
        return state;
    }

    @Override
    public boolean isActive() {
        return state == ACTIVE;
    }

    /** The error of a completion state (Failure or a kotlin failure result), or null. */
    public static Throwable causeOf(Object state) {
        if (state instanceof Failure) {
            return ((Failure) state).cause;
        }
        if (state instanceof FailedResult) {
            return ((FailedResult) state).cause;
        }
        if (state instanceof Result.Failure) {
            return ((Result.Failure) state).exception;
        }
        return null;
    }

    /** Completes the job with a value or a failure state once; later calls change nothing. Returns the state. */
    public Object completeWith(Object result) {
        if (state != ACTIVE) {
            return state;
        }
        Throwable cause = causeOf(result);
        // A kotlin failure result becomes a Failure with the false flag; anything else, including
        // a Failure passed in directly, is stored as given.
        state = result instanceof Result.Failure ? new Failure(cause, false) : result;
        onCompleted(state);
        // Copying and clearing release the waiters before they run, and a handler registered
        // during notification finds the job complete and is not queued.
        ArrayList waiting = new ArrayList(handlers);
        handlers.clear();
        for (Object handler : waiting) {
            notify(handler);
        }
        return state;
    }

    /**
     * A SessionCallback gets the cause, which is null on success, and a Runnable just runs.
     * Anything else must be a Continuation and is resumed with a failure result or the stored
     * value.
     */
    private void notify(Object handler) {
        Throwable cause = causeOf(state);
        if (handler instanceof SessionCallback) {
            ((SessionCallback) handler).invoke(cause);
        } else if (handler instanceof Runnable) {
            ((Runnable) handler).run();
        } else {
            ((Continuation) handler).resumeWith(cause != null ? ResultKt.createFailure(cause) : state);
        }
    }

    protected void onCompleted(Object state) {
    }

    @Override
    public final boolean complete(Object value) {
        // True only for the call that completes the job; for example, a second complete returns
        // false and the first value stays.
        boolean active = state == ACTIVE;
        completeWith(value);
        return active;
    }

    @Override
    public final boolean handle(Object state) {
        return complete(state);
    }

    @Override
    public final void onCompletion(boolean invokeImmediately, SessionCallback handler) {
        invokeOnCompletion(handler, invokeImmediately);
    }

    /** Runs handler (a SessionCallback, Runnable or Continuation) when the job completes. */
    public final void invokeOnCompletion(Object handler, boolean invokeImmediately) {
        // A completed job never queues: with invokeImmediately false the handler is dropped and
        // never runs.
        if (state == ACTIVE) {
            handlers.add(handler);
        } else if (invokeImmediately) {
            notify(handler);
        }
    }

    public final void cancel(CancellationException cause) {
        // A null cause is replaced by a new CancellationException, and cancelling a completed job
        // changes nothing.
        completeWith(new Failure(cause != null ? cause : new CancellationException(Habb89b46._se_v1("").intern()), false));
    }

    @Override
    public final CancellationException getCancellationException() {
        // A stored CancellationException is returned as is; any other cause, or null after a
        // normal value, is wrapped as the cause of a new one.
        Throwable cause = causeOf(state);
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException error = new CancellationException(Habb89b46._se_v1("").intern());
        error.initCause(cause);
        return error;
    }

    /** Runs block(receiver) in place with this job as its completion. */
    public final void start(LaunchMode mode, Object receiver, TwoArgFunction block) {
        Object outcome;
        try {
            outcome = block.invoke(receiver, this);
            // When the block suspends, it finishes this job later through resumeWith, since the
            // job is its continuation.
            if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable thrown) {
            outcome = ResultKt.createFailure(thrown);
        }
        resumeWith(outcome);
    }

    /** Suspends until the job completes; returns its value or throws its error. */
    public final Object await(Continuation continuation) {
        if (state == ACTIVE) {
            handlers.add(continuation);
            return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        }
        Throwable cause = causeOf(state);
        if (cause != null) {
            throw sneaky(cause);
        }
        return state;
    }

    @Override
    public void resumeWith(Object result) {
        completeWith(result);
    }

    /**
     * The cast to T is erased, so this compiles as an undeclared throw of any Throwable, checked
     * ones included. The RuntimeException return type is never produced; it only lets callers
     * write throw sneaky(cause).
     */
    static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
