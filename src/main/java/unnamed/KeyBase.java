package unnamed;

/** Base of keyed metadata entries (key = entry id); also a config built on a font-provider loader. */
public class KeyBase implements Coordinate {
    public final String key;
    public final ProviderKeyHolder loader;

    public KeyBase(String key) {
        this.key = key;
        this.loader = null;
    }

    public KeyBase(ProviderKeyHolder loader) {
        this.key = null;
        this.loader = loader;
    }

    /** Entries without a payload write nothing. */
    public void writeTo(PayloadSink sink) {
    }
}
