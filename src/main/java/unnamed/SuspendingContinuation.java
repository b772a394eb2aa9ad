/*
 * Holds the state of a suspended LoggerUtils.resolve call, including owner and node; on resume it
 * stores the result, sets mask's top bit, and calls resolve again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public FileSystemNode owner;
    public SourceNode node;
    public Object result;
    public int mask;

    public SuspendingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.mask |= Integer.MIN_VALUE;
        return LoggerUtils.resolve(null, this);
    }
}
