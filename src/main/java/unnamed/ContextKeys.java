package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    /** Key of the ContinuationInterceptor element. */
    public static final CoroutineContext.Key interceptor = ConstantsHolder.INTERCEPTOR_KEY;
}
