package unnamed;

/** Where an extractor puts its tracks and its seek map. */
public interface OutputSink {
    TrackSink createUnsupported(int id, int type);

    void onUnsupportedEvent(Timeline timeline);

    void reset();
}
