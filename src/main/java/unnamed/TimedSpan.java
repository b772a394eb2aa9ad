/*
 * Immutable labelled span between a start and an end time; nothing checks that the end comes after
 * the start.
 */
package unnamed;

public final class TimedSpan {
    public final String label;
    public final long startTime;
    public final long endTime;

    public TimedSpan(long startTime, long endTime, String label) {
        super();
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
