package unnamed;

/** A source of PCM silence: its format, and a chunk of silent bytes handed out at a time. */
public final class SilenceSource {
    public static final TrackFormat FORMAT = new TrackFormat();
    public static final byte[] SILENCE_BYTES = new byte[4096];
}
