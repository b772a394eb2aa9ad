package unnamed;

import kotlin.coroutines.Continuation;

/** Receives the values of a flow one by one. */
public interface SendChannel {
    Object proceed(Object value, Continuation continuation);
}
