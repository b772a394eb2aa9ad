package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * A bounded task list. add gives 0 (added), 1 (full: frozen, go on in next()) or 2 (closed).
 * state packs the removed count (bits 0-29) and the added count (bits 30-59).
 */
public final class TaskList {
    public static final Object FROZEN = new MarkerToken("REMOVE_FROZEN");
    public static final AtomicLongFieldUpdater STATE = AtomicLongFieldUpdater.newUpdater(TaskList.class, "state");
    private static final long MASK = 0x3fffffffL;

    public final int capacity;
    public final boolean singleConsumer;
    public final ArrayDeque items = new ArrayDeque();
    public volatile long state;
    public boolean frozen;
    public boolean closed;
    public TaskList successor;

    public TaskList(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
    }

    private void count(long head, long tail) {
        long s = state;
        state = (((s & MASK) + head) & MASK) | (((((s >> 30) & MASK) + tail) & MASK) << 30);
    }

    public synchronized int add(Runnable task) {
        if (closed) {
            return 2;
        }
        if (frozen || items.size() >= capacity) {
            frozen = true;
            return 1;
        }
        items.add(task);
        count(0, 1);
        return 0;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized Object removeFirst() {
        if (frozen) {
            return FROZEN;
        }
        Object first = items.poll();
        if (first != null) {
            count(1, 0);
        }
        return first;
    }

    /** The list that goes on after this one froze: a larger one with the remaining tasks. */
    public synchronized TaskList next() {
        if (successor == null) {
            frozen = true;
            successor = new TaskList(capacity * 2, singleConsumer);
            for (Object item : items) {
                successor.add((Runnable) item);
            }
            successor.closed = closed;
        }
        return successor;
    }
}
