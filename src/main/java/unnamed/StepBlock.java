package unnamed;

import kotlin.coroutines.Continuation;

/** Predicate of a store's state flow (kind 2): the state is not closed. */
public final class StepBlock implements TwoArgFunction {
    public final int kind;
    public final Continuation completion;

    public StepBlock(int kind, Continuation completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return !(value instanceof ClosedState);
    }
}
