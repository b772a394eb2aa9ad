package unnamed;

/** Marker objects of the task loops. */
public final class Markers {
    /** A closed task-loop queue. */
    public static final MarkerToken CLOSED = new MarkerToken("CLOSED");
}
