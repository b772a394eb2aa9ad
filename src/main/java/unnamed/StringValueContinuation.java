/*
 * A FilterContinuation bound to a ChainedSuspendFlow, adding nothing beyond passing both to its
 * parent constructor.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of ChainedSuspendFlow.proceed. */
public final class StringValueContinuation extends FilterContinuation {
    public StringValueContinuation(ChainedSuspendFlow target, Continuation continuation) {
        super(target, continuation);
    }
}
