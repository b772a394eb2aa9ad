/*
 * Suspension frame for ChainedSuspendFlow.proceed, with all its state and behaviour taken from
 * FilterContinuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of ChainedSuspendFlow.proceed. */
public final class ValueContinuation extends FilterContinuation {
    public ValueContinuation(ChainedSuspendFlow target, Continuation continuation) {
        super(target, continuation);
    }
}
