package unnamed;

/** A caption reader: the track outputs its caption data goes to. */
public class ScopeHolder {
    public TrackOutput[] outputs;
}
