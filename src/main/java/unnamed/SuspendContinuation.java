package unnamed;

import kotlin.coroutines.Continuation;

/** Base of the suspend-function frames of the plugin's registrar. */
public abstract class SuspendContinuation extends ContinuationImpl {
    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
