/*
 * Passes its target and the caller's continuation to FilterContinuation and adds no state or
 * behavior of its own.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of ChainedSuspendFlow.proceed. */
public final class LongValueContinuation extends FilterContinuation {
    public LongValueContinuation(ChainedSuspendFlow target, Continuation continuation) {
        super(target, continuation);
    }
}
