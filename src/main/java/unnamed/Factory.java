/*
 * Supplies an object on demand; DEFAULT always returns null.
 */
package unnamed;

public interface Factory {
    Factory DEFAULT = () -> null;

    Object get();
}
