/*
 * Runs Runnable tasks on one owning thread through a lock-free queue slot changed by
 * compare-and-swap. enqueue adds a task through tryAddTask and unparks the owner thread; when the
 * add is refused, it hands the task to DelayedRunner instead. The slot holds one bare task until a
 * second task arrives and a TaskList replaces it, and dequeue empties it again. shutdown sets the
 * completed flag, closes the slot so later adds fail, then drains tasks until nextTime reports
 * nothing ready. The static block looks up the volatile fields by name for the updaters and Unsafe
 * offsets, and all access to them goes through those.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import sun.misc.Unsafe;

/**
 * Task loop whose queue slot holds nothing, a single task, a task list or the closed marker.
 * The volatile fields are reached by name through the updaters and offsets below.
 */
public abstract class DispatchQueue extends TaskQueueBase implements TimedTasks {

    /**
     * Every read and swap uses Unsafe at queueOffset with volatile semantics, so the owner thread
     * sees tasks added by other threads.
     */
    @SuppressWarnings("FieldMayBeFinal") // Updated atomically
    private volatile Object _queue$volatile;

    /**
     * Read as a DelayedQueue through delayedOffset and set to null by clearQueues.
     */
    @SuppressWarnings("FieldMayBeFinal") // Updated atomically
    private volatile Object _delayed$volatile;

    /**
     * Becomes nonzero when shutdown starts; tryAddTask checks it on every attempt and then refuses
     * new tasks.
     */
    @SuppressWarnings("FieldMayBeFinal") // Updated atomically
    private volatile int _isCompleted$volatile = 0;

    /**
     * A task refused by tryAddTask goes to DelayedRunner.INSTANCE instead of being run by this
     * loop.
     */
    public void enqueue(final Runnable block) {
        peekDelayed();
        if (!tryAddTask(block)) {
            DelayedRunner.INSTANCE.enqueue(block);
            return;
        }

        // The owner thread is unparked only when another thread enqueued the task; an owner that
        // enqueues to itself needs no wake-up.
        final Thread threadToUnpark = getThread();
        if (Thread.currentThread() != threadToUnpark) {
            LockSupport.unpark(threadToUnpark);
        }
    }

    public abstract Thread getThread();

    @Override
    public void shutdown() {
        EventMarkers.current.set(null);
        // The order matters. The completed flag goes up before closeQueue so concurrent tryAddTask
        // calls fail at once, and the slot is closed before draining so no task can be added after
        // the last dequeue.
        completedUpdater.set(this, 1);
        closeQueue();

        long parkNanos;
        // Each pass runs at most one task. The loop repeats while nextTime returns 0, meaning
        // local or queued work remains, and ends when it returns Long.MAX_VALUE.
        do {
            if (!processUnconfinedEvent()) {
                peekDelayed();

                Runnable task = dequeue();
                if (task == null) {
                    parkNanos = nextTime();
                } else {
                    task.run();
                    parkNanos = 0L;
                }
            } else {
                parkNanos = 0L;
            }
        } while (parkNanos <= 0L);
        refreshDelayed();
    }

    /**
     * Overwrites both slots with volatile stores and no compare-and-swap, dropping any queued
     * tasks or the CLOSED marker.
     */
    public final void clearQueues() {
        UnsafeAccess.UNSAFE.putObjectVolatile(this, queueOffset, null);
        UnsafeAccess.UNSAFE.putObjectVolatile(this, delayedOffset, null);
    }

    /**
     * Moves the slot into a state that refuses new tasks, starting again from a fresh read
     * whenever a compare-and-swap loses a race.
     */
    public final void closeQueue() {
        final MarkerToken closed = Markers.CLOSED;

        for (;;) {
            Object q = UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset);

            // An empty slot gets CLOSED directly. The inner loop retries while the slot is still
            // null; once another thread fills it, the outer loop examines the new value.
            if (q == null) {
                do {
                    if (UnsafeAccess.UNSAFE.compareAndSwapObject(
                            this, queueOffset, /* expected: */ null, /* set to: */ closed)) {
                        return;
                    }
                } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset) == null);
                continue;
            }

            // A TaskList is closed through its own close method, and the slot keeps pointing at
            // it.
            if (q instanceof TaskList) {
                ((TaskList) q).close();
                return;
            }

            if (q == closed) {
                return;
            }

            // A single bare task is moved into a new TaskList(8, true) that is swapped in; if the
            // swap loses a race, the outer loop starts over.
            final TaskList taskList = new TaskList(8, true);
            taskList.add((Runnable) q);
            do {
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, queueOffset, q, taskList)) {
                    return;
                }
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset) == q);
        }
    }

    /**
     * Returns the next task, or null when the slot is empty or CLOSED.
     */
    public final Runnable dequeue() {
        for (; ; ) {
            final Object queue = UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset);

            if (queue == null) {
                return null;
            }

            if (queue instanceof TaskList) {
                final TaskList q = (TaskList) queue;
                Object result = q.removeFirst();
                // When removeFirst returns FROZEN, this list yields nothing more. The slot is
                // moved on to q.next(), and the read is repeated on whatever the slot then holds.
                if (result != TaskList.FROZEN) {
                    return (Runnable) result;
                }

                final TaskList next = q.next();
                while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, queueOffset, queue, next)
                        && UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset) == queue) {
                    // Retry until swapped or another thread changed the queue.
                }
                continue;
            }

            if (queue == Markers.CLOSED) {
                return null;
            }

            // A bare task is taken by swapping the slot back to null. Only the thread that wins
            // this compare-and-swap returns the task, so no task is handed out twice.
            do {
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, queueOffset, queue, null)) {
                    return (Runnable) queue;
                }
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset) == queue);
        }
    }

    /**
     * Returns false when the loop has completed, when the slot is CLOSED, or when the list's add
     * returns 2; otherwise every lost race leads to a fresh read of the slot.
     */
    public final boolean tryAddTask(final Runnable task) {
        // Try add to the queue.
        for (; ; ) {
            final Object queue = UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset);

            // Checked on every pass after reading the slot, so a shutdown that begins while this
            // loop is retrying stops further attempts.
            if (completedUpdater.get(this) != 0) {
                return /* offer failed */ false;
            }

            if (queue == null) {
                do {
                    if (UnsafeAccess.UNSAFE.compareAndSwapObject(
                            this, queueOffset, /* expected: */ null, /* set to: */ task)) {
                        return true;
                    }
                } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset) == null);
                continue;
            }

            if (queue instanceof TaskList) {
                final TaskList taskList = (TaskList) queue;
                final int result = taskList.add(task);
                // add results: 0 means the task is stored; 1 means the slot moves to next() and
                // the add is retried there; 2 means the add is refused.
                if (result == 0) {
                    return true;
                }

                if (result == 1) {
                    final TaskList next = taskList.next();
                    while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, queueOffset, queue, next)
                            && UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset) == queue) {
                        // Retry until swapped or another thread changed the queue.
                    }
                } else if (result == 2) {
                    return false;
                }
                continue;
            }

            if (queue == Markers.CLOSED) {
                return /* offer failed */ false;
            }

            // When a second task arrives, the bare task and the new one go into a fresh TaskList,
            // the earlier task first, so order is kept.
            final TaskList taskList = new TaskList(8, true);
            taskList.add((Runnable) queue);
            taskList.add(task);

            do {
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, queueOffset, queue, taskList)) {
                    return true;
                }
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset) == queue);
        }
    }

    /**
     * Returns 0 when work is ready and Long.MAX_VALUE otherwise, never a real delay. It checks the
     * local queue first and then the shared slot; a bare task counts as ready, and CLOSED counts
     * as nothing ready.
     */
    public final long nextTime() {
        final LocalQueue localQueue = this.localQueue;
        final long queuedTask =
                (localQueue == null || localQueue.isEmpty())
                        ? Long.MAX_VALUE
                        : /* Has local: */ 0L;

        if (queuedTask == 0) {
            return 0;
        }

        final Object queue = UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset);

        if (queue != null) {
            if (queue instanceof TaskList) {
                final TaskList taskList = (TaskList) queue;
                // Example: a state of 0x40000003 has low index 3 and high index 1, so tasks remain
                // and 0 is returned.
                long state = TaskList.STATE.get(taskList);
                // The list holds tasks while its two packed 30-bit indices differ.
                if ((int) (0x3fffffffL & state) != (int) ((state & 0xfffffffc0000000L) >> 30)) {
                    return 0;
                }
            } else if (queue == Markers.CLOSED) {
                return Long.MAX_VALUE;
            } else {
                return 0;
            }
        }

        final DelayedQueue delayed = (DelayedQueue) UnsafeAccess.UNSAFE.getObjectVolatile(this, delayedOffset);

        return Long.MAX_VALUE;
    }

    /**
     * The boolean form of nextTime's test. It is true only when the local queue is absent or empty
     * and the slot is null, CLOSED, or a TaskList whose two indices are equal.
     */
    public final boolean isQueueEmpty() {
        final LocalQueue localQueue = this.localQueue;
        final boolean isLocalQueueEmpty = localQueue != null ? localQueue.isEmpty() : true;
        if (!isLocalQueueEmpty) {
            return false;
        }

        DelayedQueue delayed = (DelayedQueue) UnsafeAccess.UNSAFE.getObjectVolatile(this, delayedOffset);

        Object queue = UnsafeAccess.UNSAFE.getObjectVolatile(this, queueOffset);
        if (queue != null) {
            if (queue instanceof TaskList) {
                final TaskList taskList = (TaskList) queue;
                long state = TaskList.STATE.get(taskList);
                return /* Is empty */ (int) (0x3fffffffL & state) == (int) ((state & 0xfffffffc0000000L) >> 30);
            }
            if (queue != Markers.CLOSED) {
                return false;
            }
        }
        return /* Is empty */ true;
    }

    public final void refreshDelayed() {
        System.nanoTime();
        DelayedQueue delayed = (DelayedQueue) UnsafeAccess.UNSAFE.getObjectVolatile(this, delayedOffset);
    }

    public final void peekDelayed() {
        DelayedQueue delayed = (DelayedQueue) UnsafeAccess.UNSAFE.getObjectVolatile(this, delayedOffset);
    }

    /**
     * The context is ignored; every dispatch goes through enqueue.
     */
    @Override
    public final void dispatch(final ExecutionContext context, final Runnable block) {
        enqueue(block);
    }

    /**
     * The updater and the raw offset address the same field, so both kinds of access work on one
     * value.
     */
    public static final AtomicReferenceFieldUpdater queueUpdater;

    public static final long queueOffset;

    public static final AtomicReferenceFieldUpdater delayedUpdater;

    public static final long delayedOffset;

    /**
     * Reads and sets the completion flag; shutdown is the only writer shown.
     */
    public static final AtomicIntegerFieldUpdater completedUpdater;

    static {
        // Any failure while resolving the fields, such as a name that matches no field, is
        // rethrown through sneakyThrow, so class initialization fails.
        try {
            String queueField = StringDecoder._se_v1("").intern();
            queueUpdater =
                    AtomicReferenceFieldUpdater.newUpdater(
                            DispatchQueue.class, Object.class, queueField);

            Unsafe unsafe = UnsafeAccess.UNSAFE;
            queueOffset =
                    unsafe.objectFieldOffset(
                            DispatchQueue.class.getDeclaredField(queueField));

            String delayedField = StringDecoder._se_v1("").intern();
            delayedUpdater =
                    AtomicReferenceFieldUpdater.newUpdater(
                            DispatchQueue.class, Object.class, delayedField);

            delayedOffset =
                    unsafe.objectFieldOffset(
                            DispatchQueue.class.getDeclaredField(delayedField));

            completedUpdater =
                    AtomicIntegerFieldUpdater.newUpdater(
                            DispatchQueue.class, StringDecoder._se_v1("").intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
