package unnamed;

/** An MP4 mdta metadata item, named by its key. */
public class NamedItem implements Coordinate {
    public final String key;
    public final byte[] value;

    public NamedItem(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }
}
