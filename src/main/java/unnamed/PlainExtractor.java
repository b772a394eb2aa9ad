/*
 * An Extractor implementation that declares no members of its own.
 */
package unnamed;

public final class PlainExtractor implements Extractor {
}
