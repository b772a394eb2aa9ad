package unnamed;

/** Maps a seek time to a sample number. */
public interface Completion {
    long clampFrame(long timeUs);
}
