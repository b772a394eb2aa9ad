package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of ChainedSuspendFlow.proceed: resuming re-enters it. */
public final class StringValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChainedSuspendFlow target;

    public StringValueContinuation(ChainedSuspendFlow target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.proceed(null, this);
    }
}
