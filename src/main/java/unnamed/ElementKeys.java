package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ElementKeys {
    /** Key of the Job element. */
    public static final CoroutineContext.Key JOB = ConstantsHolder.jobKey;
}
