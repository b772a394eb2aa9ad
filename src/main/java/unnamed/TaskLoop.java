package unnamed;

/** A thread's event loop for undispatched resumes. useCount counts unconfined users in its upper 32 bits. */
public class TaskLoop {
    public long useCount;
    public TaskDeque queue;

    public void incrementUseCount(boolean unconfined) {
        this.useCount += unconfined ? 4294967296L : 1L;
    }

    public void decrementUseCount() {
        this.useCount -= 4294967296L;
    }

    /** Runs the next queued task; false when the queue is empty. */
    public boolean runNextTask() {
        TaskDeque queue = this.queue;
        if (queue == null || queue.isEmpty()) {
            return false;
        }
        ((Runnable) queue.removeFirst()).run();
        return true;
    }
}
