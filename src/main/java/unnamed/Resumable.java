package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation of a suspending call. */
public interface Resumable extends Continuation {
}
