package unnamed;

import kotlin.coroutines.Continuation;

/** Base of the suspend lambdas: a frame that knows its arity. */
public abstract class ContinuationImpl2 extends ContinuationImpl {
    public final int arity;

    public ContinuationImpl2(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }
}
