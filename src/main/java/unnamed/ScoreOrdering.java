package unnamed;

/** The default ordering of track scores. */
public final class ScoreOrdering {
}
