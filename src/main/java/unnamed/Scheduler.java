package unnamed;

// The dispatcher under a limited-parallelism queue.
public interface Scheduler {
  boolean shouldYield(RunnableQueue queue);

  void reschedule(RunnableQueue queue, Runnable worker);
}
