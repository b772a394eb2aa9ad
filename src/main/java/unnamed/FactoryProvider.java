/*
 * Factory that defers building an object until get is called and picks how to build it from a case
 * number fixed at construction.
 */
package unnamed;

public final class FactoryProvider implements Factory {

    public final int caseId;

    public final Object source;

    public final ComponentScope scope;

    public FactoryProvider(Object source, ModuleRegistry scope, int caseId) {
        this.caseId = caseId;
        this.source = source;
        this.scope = scope;
    }

    @Override
    public final Object get() {
            int caseId = this.caseId;
        ComponentScope scope = this.scope;
        Object source = this.source;
        // Cases 0 to 2 treat source as a Class and instantiate it within the scope. Any other
        // value expects a ModuleBinding and wraps its component in a ScopedFactory with the same
        // scope.
        switch (caseId) {
            case 0:
                return Providers.instantiate((Class)source, scope);
            case 1:
                return  Providers.instantiate((Class)source, scope);
            case 2:
                return  Providers.instantiate((Class)source, scope);
            default:
                return new ScopedFactory(scope, ((ModuleBinding) source).component);
        }
    }
}
