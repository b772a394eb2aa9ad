package unnamed;

/** Playback metrics of one session: the format config, the bandwidth totals and the last failed load's data type. */
public class PlaybackSession {
    public Config config;
    public long totalPrimary;
    public long totalSecondary;
    public int lastDataType;
}
