package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of ChainedSuspendFlow.proceed: resuming re-enters it; takeWhile keeps the collector and the value across the predicate. */
public class FilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ChainedSuspendFlow caller;
    public Object value;
    public final ChainedSuspendFlow target;

    public FilterContinuation(ChainedSuspendFlow target, Continuation continuation) {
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
