package unnamed;

/** The event loop of the current thread. */
public final class ThreadLoops {
    public static final ThreadLocal<TaskLoop> LOOPS = new ThreadLocal<>();

    public static TaskLoop current() {
        TaskLoop loop = LOOPS.get();
        if (loop == null) {
            loop = new TaskLoop();
            LOOPS.set(loop);
        }
        return loop;
    }
}
