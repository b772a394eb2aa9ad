package unnamed;

/** A decoded MP4/ID3 metadata entry. */
public abstract class MetadataEntry extends KeyBase {
    public MetadataEntry(String id) {
        super(id);
    }
}
