/*
 * Queues tasks and runs them one at a time on an executor. dispatch enqueues a task and schedules
 * a flush. Each flush runs at most one task while it holds the running flag, and it schedules
 * another flush while tasks remain.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

// A background queue: runs its tasks one at a time, in order, on the executor.
public final class ExecutorTaskQueue implements State {
  public final ExecutorService executor;
  public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
  public final AtomicBoolean running = new AtomicBoolean(false);

  public ExecutorTaskQueue(ExecutorService executor) {
    this.executor = executor;
  }

  @Override
  public void dispatch(Runnable task) {
    queue.add(task);
    executor.execute(new Runnable() {
      @Override
      public void run() {
        flush();
      }
    });
  }

  public void flush() {
    // If another flush holds the flag, this call returns at once. Every dispatch schedules its own
    // flush, so the queued task is still picked up later.
    if (running.compareAndSet(false, true)) {
      try {
        Runnable task = (Runnable) queue.poll();
        if (task != null) {
          task.run();
        }
      } finally {
        running.set(false);
        if (!queue.isEmpty()) {
          executor.execute(new Runnable() {
            @Override
            public void run() {
              flush();
            }
          });
        }
      }
    }
  }
}
