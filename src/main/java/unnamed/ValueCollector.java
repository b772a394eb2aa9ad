/*
 * A flow collector whose SendChannel proceed goes straight to emit, so implementers supply only
 * emit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A flow collector. */
public interface ValueCollector extends SendChannel {
    Object emit(Object value, Continuation continuation);

    @Override
    default Object proceed(Object value, Continuation continuation) {
        return emit(value, continuation);
    }
}
