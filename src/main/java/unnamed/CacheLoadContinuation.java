/*
 * Continuation for a suspended load on a PageCacheOwner: each resume stores the resumed value in
 * lastInput and calls target.load again, passing this object so the call can continue from the
 * state saved in these fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CacheLoadContinuation extends ContinuationImpl {
    public Object lastInput;
    public Object result;
    public int stateFlags;
    public PageCacheOwner holder;
    public final PageCacheOwner target;

    public CacheLoadContinuation(PageCacheOwner target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // Only the sign bit of stateFlags is set here; the lower bits are kept as they were before
        // load is re-entered.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.target.load(null, this);
    }
}
