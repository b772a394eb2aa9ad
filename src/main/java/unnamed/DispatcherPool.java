package unnamed;

public final class DispatcherPool {
    /** The default dispatcher. */
    public static final TaskDispatcher primary = new TaskDispatcher();
}
