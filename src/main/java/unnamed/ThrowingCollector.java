package unnamed;

import kotlin.coroutines.Continuation;

/** The collector an onCompletion handler gets after a failure: emitting rethrows the failure. */
public final class ThrowingCollector implements SendChannel {
    public final Throwable cause;

    public ThrowingCollector(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object proceed(Object value, Continuation continuation) {
        throw JobImpl.sneaky(cause);
    }
}
