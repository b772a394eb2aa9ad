package unnamed;

/** A class reference whose boxed type MediaUtils.boxedType gives. */
public class Kind {
    public final Class type;

    public Kind(Class type) {
        this.type = type;
    }
}
