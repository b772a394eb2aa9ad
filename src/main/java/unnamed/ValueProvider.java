/*
 * Declares a ValueSupplier whose getValue returns its value as a plain Object.
 */
package unnamed;

public interface ValueProvider extends ValueSupplier {
    Object getValue();
}
