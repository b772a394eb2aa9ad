package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation that is a frame of a suspend function's state machine. */
public interface ContinuationFrame extends Continuation {
}
