/*
 * Pairs a dispatcher with the continuation it resumes. resumeWith forwards straight to the
 * delegate. run, which the dispatcher executes, takes the stored pendingState, clears it and
 * resumes the delegate with it. The toString output names the class, the dispatcher and the
 * delegate.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation that its dispatcher resumes: run() resumes the delegate with the pending state. */
public class DispatchingContinuation implements Continuation, Runnable {
    public final ContextDispatcher dispatcher;
    public final Continuation delegate;
    public Object pendingState;
    public int resumeMode;
    public Object threadContextMarker;

    public DispatchingContinuation(ContextDispatcher dispatcher, Continuation delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public void run() {
        Object state = this.pendingState;
        // Clearing the field before resuming hands the state over once and leaves no reference to
        // it in this object.
        this.pendingState = null;
        // A FailedResult wrapper is turned into a failed kotlin Result with its cause, so the
        // delegate sees the exception and not the wrapper.
        if (state instanceof FailedResult) {
            state = ResultKt.createFailure(((FailedResult) state).cause);
        }
        this.delegate.resumeWith(state);
    }

    public void handleFatal(Throwable error) {
        // Every error is wrapped in an IllegalStateException and thrown.
        throw new IllegalStateException(error);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + this.dispatcher + ", " + MediaUtils.continuationToString(this.delegate) + ']';
    }
}
