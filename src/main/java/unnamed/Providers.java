/*
 * Creates an instance of cls through its no-argument constructor and wraps any reflective failure
 * in IllegalStateException.
 */
package unnamed;

public final class Providers {
    public static Object instantiate(Class cls, ComponentScope scope) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
