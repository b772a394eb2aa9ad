package unnamed;

/** The task loop of the current thread. */
public final class EventMarkers {
    public static final ThreadLocal current = new ThreadLocal();
}
