package unnamed;

/** A FLAC stream's sample rate and total sample count, for seeking. */
public class StreamInfo {
    public long rate;
    public long frameCount;
}
