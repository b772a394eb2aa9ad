/*
 * Runs a chain of suspend-function frames. Each frame's invokeSuspend yields an outcome, and
 * resumeWith passes it up the completion links. Subclasses supply invokeSuspend; both create
 * overloads throw unless a subclass overrides them.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Base of the suspend-function frames: resumeWith re-runs invokeSuspend with the result and hands
 * its outcome to the completion, unless it suspended again.
 */
public abstract class ContinuationImpl implements ContinuationFrame, Continuation2 {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException();
    }

    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        ContinuationImpl current = this;
        Object param = result;
        // Looping instead of calling resumeWith on each parent frame keeps the stack depth fixed
        // however long the chain is.
        while (true) {
            Continuation next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // A frame that suspended again is resumed later through its own resumeWith, so
                // nothing is passed up now.
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable thrown) {
                // A thrown exception becomes a failed Result, so the parent frame gets it as its
                // parameter instead of the throw escaping.
                outcome = ResultKt.createFailure(thrown);
            }
            if (next instanceof ContinuationImpl) {
                current = (ContinuationImpl) next;
                param = outcome;
            } else {
                // The first completion that is not a ContinuationImpl gets the final outcome
                // through an ordinary resumeWith.
                next.resumeWith(outcome);
                return;
            }
        }
    }
}
