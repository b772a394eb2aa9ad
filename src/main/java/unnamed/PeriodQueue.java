package unnamed;

/** The periods a player holds: the one its renderers read. */
public final class PeriodQueue {
    public Object readingPeriod;
}
