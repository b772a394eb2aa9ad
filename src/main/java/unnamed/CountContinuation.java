package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of a suspended key-set emit (MappingCollector mode 1): resuming re-enters emit with this frame. */
public final class CountContinuation extends ContinuationImpl implements Resumable {
    public final MappingCollector owner;
    public int label;
    public Object result;

    public CountContinuation(MappingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
