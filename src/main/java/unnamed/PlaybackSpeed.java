package unnamed;

/** Playback speed. */
public final class PlaybackSpeed {
}
