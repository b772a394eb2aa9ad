package unnamed;

/** A subtitle parser for cues in MP4 samples. */
public class CueDecoder implements ResultCallback {
    public final int kind;

    public CueDecoder(int kind) {
        this.kind = kind;
    }
}
