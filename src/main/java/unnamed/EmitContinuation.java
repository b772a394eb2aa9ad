package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Frame of a suspended emit: resuming re-enters the owner's emit with this frame. */
public final class EmitContinuation implements Resumable {
    public final Object owner;
    public final Continuation completion;
    public int label;
    public Object result;

    public EmitContinuation(MappingCollector owner, Continuation completion) {
        this.owner = owner;
        this.completion = completion;
    }

    public EmitContinuation(Dispatcher owner, Resumable completion) {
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
            outcome = this.owner instanceof Dispatcher
                    ? ((Dispatcher) this.owner).emitUpdate(this)
                    : ((MappingCollector) this.owner).emit(null, this);
        } catch (Throwable error) {
            this.completion.resumeWith(ResultKt.createFailure(error));
            return;
        }
        if (outcome != CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            this.completion.resumeWith(outcome);
        }
    }
}
