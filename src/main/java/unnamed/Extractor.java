package unnamed;

/** A container parser that an ExtractorFactory supplies. */
public interface Extractor {
}
