package unnamed;

/** A font family of font files in the app's resources. */
public class ParsedItems extends ParsedProvider {
    public final ParsedItem[] entries;

    public ParsedItems(ParsedItem[] entries) {
        this.entries = entries;
    }
}
