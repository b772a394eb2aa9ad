package unnamed;

import apkmanager.stringen.v1.Habb89b46;

/** A comment metadata entry: language, description (the key) and text. */
public class ValueEntry extends MetadataEntry {
    public final String language;
    public final String description;
    public final String text;

    public ValueEntry(String language, String description, String text) {
        super(Habb89b46._se_v1("").intern());
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
