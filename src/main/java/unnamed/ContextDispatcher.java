package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Runs resumed coroutines on its own threads. */
public abstract class ContextDispatcher {
    public boolean needsDispatch(CoroutineContext context) {
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
