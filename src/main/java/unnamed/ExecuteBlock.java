package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending block run by SuspendLambdaBlock. */
public interface ExecuteBlock {
    Object execute(Continuation continuation);
}
