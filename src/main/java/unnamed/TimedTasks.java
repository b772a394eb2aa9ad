package unnamed;

/** Marks a task loop that can also hold delayed tasks. */
public interface TimedTasks {
}
