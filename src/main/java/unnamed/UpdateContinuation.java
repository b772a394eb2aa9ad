/*
 * Holds the suspended state of SuspendCollector.collect: the value it resumes with, the label that
 * says where to continue, and the locals it saves in first through fifth.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of SuspendCollector.collect. */
public final class UpdateContinuation extends ContinuationImpl {
    public final SuspendCollector owner;
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public Object third;
    public FileSystemNode fourth;
    public ChannelCoroutine fifth;

    public UpdateContinuation(SuspendCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits, then re-enters collect with a null
        // first argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
