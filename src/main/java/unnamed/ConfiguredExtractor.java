/*
 * An Extractor that only keeps the factory and flags it was built with.
 */
package unnamed;

public final class ConfiguredExtractor implements Extractor {
    public final Factory factory;
    public final int flags;

    public ConfiguredExtractor(Factory factory, int flags) {
        this.factory = factory;
        this.flags = flags;
    }
}
