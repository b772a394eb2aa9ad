package unnamed;

/** A read-only list backed by an array. */
public abstract class InternalArrayFactory extends ArrayFactory {
}
