package unnamed;

/** The time of an event: the period it happened in. */
public final class EventStamp {
    public final PeriodId period;

    public EventStamp(PeriodId period) {
        this.period = period;
    }
}
