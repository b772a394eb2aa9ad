package unnamed;

/** The delayed tasks of a task loop. */
public class DelayedQueue {
}
