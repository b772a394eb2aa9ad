/*
 * Counts down the shared source's collectors when a collection of its flow finishes, whether
 * normally or with a cause; the arguments are ignored and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** onCompletion of a store's data flow: one collector fewer. */
public final class CompletionBlock implements CompletionAction {
    public final SharedSource source;
    public final Continuation completion;

    public CompletionBlock(SharedSource source, Continuation completion) {
        this.source = source;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        source.collectors--;
        return Unit.INSTANCE;
    }
}
