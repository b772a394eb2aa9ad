package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Frame of a suspended onCompletion collect (SafeInvocation): resuming re-enters collect with this frame. */
public final class CompletionContinuation implements Continuation2 {
    public final SafeInvocation owner;
    public final Continuation completion;
    public final CoroutineContext context;
    public int label;
    public Object result;
    public Object saved;
    public SendChannel collector;

    public CompletionContinuation(SafeInvocation owner, Continuation2 completion) {
        this.owner = owner;
        this.completion = completion;
        this.context = completion.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome;
        try {
            outcome = owner.collect(collector, this);
        } catch (Throwable error) {
            completion.resumeWith(kotlin.ResultKt.createFailure(error));
            return;
        }
        if (outcome != CoroutineSingletons.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}
