package unnamed;

/** Runs posted tasks on its own thread between start and stop. */
public interface TaskRunner {
    void start();

    void stop();

    void post(QueuedTask task);
}
