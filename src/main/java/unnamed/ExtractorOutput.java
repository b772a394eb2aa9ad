package unnamed;

/** Receives the tracks of a stream. */
public interface ExtractorOutput {
    TrackOutput createTrackOutput(int id, int type);
}
