package unnamed;

import java.util.ArrayDeque;

/** Tasks a loop runs on its own thread before its queue. */
public final class LocalQueue {
    public final ArrayDeque tasks = new ArrayDeque();

    public boolean isEmpty() {
        return tasks.isEmpty();
    }
}
