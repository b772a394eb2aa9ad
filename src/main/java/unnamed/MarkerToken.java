/*
 * A marker that is compared by identity, since equals is not overridden; toString returns its
 * name.
 */
package unnamed;

/** A named marker object. */
public final class MarkerToken {
    public final String name;

    public MarkerToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
