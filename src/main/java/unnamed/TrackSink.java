package unnamed;

/** Makes the output of one track. */
public interface TrackSink {
    BackEventMapper track(int id, int type);
}
