package unnamed;

/** The analytics listeners of a player. */
public final class AnalyticsHub {
    public final ListenerList listeners = new ListenerList();
}
