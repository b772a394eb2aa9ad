package unnamed;

import kotlin.coroutines.Continuation;

/** Base of the merged suspend lambdas. */
public abstract class CoroutineLambda extends ContinuationImpl2 {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
