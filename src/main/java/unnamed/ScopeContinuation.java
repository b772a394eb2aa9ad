package unnamed;

import kotlin.coroutines.Continuation;

/** The job of a scoped block: when the block ends after suspending, the caller resumes with its result. */
public final class ScopeContinuation extends JobImpl implements ScopedJob {
    public final Continuation caller;

    public ScopeContinuation(TaskContext context, Continuation caller) {
        super(context);
        this.caller = caller;
    }

    @Override
    public final void resumeWith(Object result) {
        completeWith(result);
        caller.resumeWith(result);
    }
}
