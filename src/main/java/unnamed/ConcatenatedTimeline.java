package unnamed;

/** A timeline joined from child timelines; its periods are keyed by (child uid, period uid) pairs. */
public final class ConcatenatedTimeline {
    public static int defaultValue;
}
