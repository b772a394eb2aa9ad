package unnamed;

/** Frame of a suspended first-load run: resuming re-enters runJob with this frame. */
public final class RunJobContinuation extends ContinuationImpl implements Resumable {
    public final Dispatcher owner;
    public int label;
    public Object result;
    public AsyncLock lock;

    public RunJobContinuation(Dispatcher owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runJob(this);
    }
}
