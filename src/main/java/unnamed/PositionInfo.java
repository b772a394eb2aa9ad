package unnamed;

/** A playback position. */
public final class PositionInfo {
}
