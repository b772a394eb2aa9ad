package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the tasks that a closed task loop can no longer take, on its own thread. */
public final class DelayedRunner {
    public static final DelayedRunner INSTANCE = new DelayedRunner();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
