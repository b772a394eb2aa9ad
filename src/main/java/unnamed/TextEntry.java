package unnamed;

import java.util.List;

/** A text metadata entry: id, optional description, its values. */
public class TextEntry extends MetadataEntry {
    public final String description;
    public final List values;

    public TextEntry(String id, String description, List values) {
        super(id);
        this.description = description;
        this.values = values;
    }
}
