/*
 * Wraps a Class: name and getSimpleName both give its simple name, and cast checks a value against
 * it.
 */
package unnamed;

// A class reference.
public final class Callback2 {
    public final Class jClass;

    public Callback2(Class jClass) {
        this.jClass = jClass;
    }

    public String name() {
        return jClass.getSimpleName();
    }

    public String getSimpleName() {
        return jClass.getSimpleName();
    }

    public Object cast(Object value) {
        return jClass.cast(value);
    }
}
