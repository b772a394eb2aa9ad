package unnamed;

import kotlin.coroutines.Continuation;

/** Predicate of a store's state flow (kind 0): an Emission no newer than the one already emitted. */
public final class ValueBlock implements TwoArgFunction {
    public final ResultState emitted;
    public final Continuation completion;
    public final int kind;

    public ValueBlock(ResultState emitted, Continuation completion, int kind) {
        this.emitted = emitted;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return value instanceof Emission && ((Emission) value).token <= ((Emission) emitted).token;
    }
}
