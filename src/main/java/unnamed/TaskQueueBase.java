package unnamed;

/** Base of a task loop: its local tasks run before its queue. */
public abstract class TaskQueueBase {
    public LocalQueue localQueue;

    public abstract void dispatch(ExecutionContext context, Runnable block);

    /** Runs one local task; false when there is none. */
    public boolean processUnconfinedEvent() {
        LocalQueue queue = this.localQueue;
        if (queue == null || queue.isEmpty()) {
            return false;
        }
        ((Runnable) queue.tasks.poll()).run();
        return true;
    }

    public void shutdown() {
    }
}
