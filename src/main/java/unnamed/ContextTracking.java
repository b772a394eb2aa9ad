package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Thread-context bookkeeping for continuations started undispatched. */
public final class ContextTracking {
    /** Records the old thread context on an undispatched continuation and returns it, else null. */
    public static UndispatchedMarker updateUndispatched(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof UndispatchedMarker)) {
            return null;
        }
        UndispatchedMarker marker = (UndispatchedMarker) continuation;
        marker.saveThreadContext(context, oldValue);
        return marker;
    }
}
