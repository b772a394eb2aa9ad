package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Frame of a suspended first-load run: resuming re-enters runJob with this frame. */
public final class RunJobContinuation implements Resumable {
    public final Dispatcher owner;
    public final Continuation completion;
    public int label;
    public Object result;
    public AsyncLock lock;

    public RunJobContinuation(Dispatcher owner, Resumable completion) {
        this.owner = owner;
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome;
        try {
            outcome = this.owner.runJob(this);
        } catch (Throwable error) {
            this.completion.resumeWith(ResultKt.createFailure(error));
            return;
        }
        if (outcome != CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            this.completion.resumeWith(outcome);
        }
    }
}
