/*
 * Immutable pairing of a `ContentBase` with a name, extending `BaseRef`.
 */
package unnamed;

public final class TaggedValue extends BaseRef {

    public final ContentBase type;
    public final String name;

    public TaggedValue(ContentBase type, String name) {
        this.type = type;
        this.name = name;
    }
}
