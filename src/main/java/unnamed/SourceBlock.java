package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Store blocks by kind: 0 counts a new collector of the data flow; 2 reads the current state. */
public final class SourceBlock implements SuspendFunction2 {
    public final SharedSource source;
    public final Continuation completion;
    public final int kind;

    public SourceBlock(SharedSource source, Continuation completion, int kind) {
        this.source = source;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        if (kind == 2) {
            return StateStore.readState((StateStore) source);
        }
        source.collectors++;
        return Unit.INSTANCE;
    }
}
