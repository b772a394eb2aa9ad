package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Hands values on to the downstream collector in the collecting context; released when collection ends. */
public final class CheckedCollector implements SendChannel {
    public final SendChannel downstream;
    public final CoroutineContext context;
    public boolean released;

    public CheckedCollector(SendChannel downstream, CoroutineContext context) {
        this.downstream = downstream;
        this.context = context;
    }

    @Override
    public final Object proceed(Object value, Continuation continuation) {
        return downstream.proceed(value, continuation);
    }

    public final void release() {
        released = true;
    }
}
