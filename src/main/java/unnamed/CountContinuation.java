package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of a suspended key-set emit (MappingCollector mode 1): resuming re-enters emit with this frame. */
public final class CountContinuation extends EmitContinuation {
    public CountContinuation(MappingCollector owner, Continuation completion) {
        super(owner, completion);
    }
}
