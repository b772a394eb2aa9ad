package unnamed;

import kotlin.coroutines.Continuation;

/** Runs a store's first load under the store's cross-process lock. */
public interface InitRunner {
    Object run(PublishBlock block, Continuation continuation);
}
