package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of a suspending load that its frames re-enter on resume. */
public interface PageCacheOwner {
    Object load(Object input, Continuation continuation);
}
