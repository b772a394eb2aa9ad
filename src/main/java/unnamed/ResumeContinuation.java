/*
 * Resumes a suspended PageCacheOwner.load call. invokeSuspend keeps the result, sets the sign bit
 * of label without changing its lower bits, and calls load again with a null first argument and
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public final PageCacheOwner owner;
    public Object result;

    public ResumeContinuation(PageCacheOwner pageCacheOwner, Continuation continuation) {
        super(continuation);
        this.owner = pageCacheOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
