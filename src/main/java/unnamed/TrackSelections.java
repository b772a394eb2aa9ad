package unnamed;

/** The tracks of a player and their selection. */
public final class TrackSelections {
}
