/*
 * A factory that always returns the component it was built with. get never reads the scope.
 */
package unnamed;

public final class ScopedFactory implements Factory {
    public final ComponentScope scope;
    public final Object component;

    public ScopedFactory(ComponentScope scope, Object component) {
        this.scope = scope;
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component;
    }
}
