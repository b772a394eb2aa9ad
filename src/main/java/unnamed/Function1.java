package unnamed;

/**
 * A one-argument function from Object to Object, called through invoke.
 */
public interface Function1 {
    Object invoke(Object value);
}
