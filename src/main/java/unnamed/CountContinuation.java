package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Frame of a suspended key-set emit (MappingCollector mode 1): resuming re-enters emit with this frame. */
public final class CountContinuation implements Resumable {
    public final MappingCollector owner;
    public final Continuation completion;
    public int label;
    public Object result;

    public CountContinuation(MappingCollector owner, Continuation completion) {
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
            outcome = ((MappingCollector) this.owner).emit(null, this);
        } catch (Throwable error) {
            this.completion.resumeWith(ResultKt.createFailure(error));
            return;
        }
        if (outcome != CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            this.completion.resumeWith(outcome);
        }
    }
}
