package unnamed;

/** Collects player events, stamps them with their period and sends them to the analytics listeners. */
public class EventCollector {
    public PeriodQueue queue = new PeriodQueue();
    public ListenerList listeners = new ListenerList();

    public EventStamp currentStamp() {
        return new EventStamp(null);
    }

    public EventStamp stampFor(PeriodId period) {
        return new EventStamp(period);
    }

    public void dispatchEvent(EventStamp stamp, int eventId, Object event) {
        listeners.sendEvent(eventId, (Listener3) event);
    }
}
