package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

// Tasks of a limited-parallelism dispatcher and the count of its running workers.
public class RunnableQueue {
  public Scheduler scheduler;
  public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
  public final Object lock = new Object();
  public int runningWorkers;

  // The next task, or null; a worker that gets null gives its slot back.
  public Runnable poll() {
    synchronized (lock) {
      Runnable next = (Runnable) queue.poll();
      if (next == null) {
        runningWorkers--;
      }
      return next;
    }
  }
}
