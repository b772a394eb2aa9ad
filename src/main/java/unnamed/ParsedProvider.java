package unnamed;

/** What a font-family XML resource describes. */
public abstract class ParsedProvider {
}
