/*
 * Holds the suspended state of a SafeInvocation collect: its label, result, saved value and
 * collector. When ContinuationImpl.resumeWith resumes it, invokeSuspend stores the result and
 * calls collect again with this frame. The context is read once from the completion and kept.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Frame of a suspended onCompletion collect (SafeInvocation): resuming re-enters collect with this frame. */
public final class CompletionContinuation extends ContinuationImpl {
    public final SafeInvocation owner;
    public final CoroutineContext context;
    public int label;
    public Object result;
    public Object saved;
    public SendChannel collector;

    public CompletionContinuation(SafeInvocation owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
        this.context = completion.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags the frame as resumed before collect runs again with
        // it.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(collector, this);
    }
}
