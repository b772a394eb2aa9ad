package unnamed;

// Owner of a back dispatcher: what runs when no callback handles back.
public class SchedulerHost {
    public final Object fallback;

    public SchedulerHost(Object fallback) {
        this.fallback = fallback;
    }
}
