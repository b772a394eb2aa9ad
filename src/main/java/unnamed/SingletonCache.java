/*
 * Computes one value from its provider on the first get and returns that same value on every later
 * call.
 */
package unnamed;

public final class SingletonCache {
    public static final Object UNSET = new Object();
    public ValueProvider initializer;
    public volatile Object value = UNSET;

    public SingletonCache(ValueProvider initializer) {
        this.initializer = initializer;
    }

    public Object get() {
        Object v = this.value;
        if (v != UNSET) {
            return v;
        }
        // Checks again under the lock so two racing threads call the initializer only once;
        // clearing it afterwards drops the reference to it.
        synchronized (this) {
            if (this.value == UNSET) {
                this.value = this.initializer.getValue();
                this.initializer = null;
            }
            return this.value;
        }
    }
}
