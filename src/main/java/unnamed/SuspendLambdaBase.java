package unnamed;

import kotlin.coroutines.Continuation;

/** Base of the suspend lambdas of arity 1. */
public abstract class SuspendLambdaBase extends ContinuationImpl2 {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
