package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A continuation started undispatched, which keeps the thread context to restore when it completes. */
public interface UndispatchedMarker {
    void saveThreadContext(CoroutineContext context, Object oldValue);

    /** True when the caller restores the thread context itself. */
    boolean clearThreadContext();
}
