package unnamed;

/** Walks chunks in order: next() moves on; the timestamps are those of the current chunk. */
public interface CoreInitializer {
    boolean next();

    void stop();

    void release();

    long getFirstTimestampUs();

    long getLastTimestampUs();
}
