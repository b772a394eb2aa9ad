package unnamed;

import kotlin.coroutines.Continuation;

/** A collector that may no longer be used: emitting throws its error. */
public class FailingCollector implements ValueCollector {
    public final Throwable error;

    public FailingCollector(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw JobImpl.sneaky(error);
    }
}
