package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation whose context is a TaskContext. */
public interface TaskContinuation extends Continuation {
    @Override
    TaskContext getContext();
}
