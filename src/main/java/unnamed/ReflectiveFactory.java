/*
 * Creates store instances for a given model class, where kind picks a fixed ToggleStore, a
 * SimpleStore, or reflective construction through the class's no-argument constructor. Every
 * throwable raised on the way is rethrown unchanged without being declared.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Constructor;

public class ReflectiveFactory implements StoreFactory {

    public static ReflectiveFactory instance;

    /**
     * 0 gives a ToggleStore created with true, 1 gives a SimpleStore, and any other value uses the
     * modelClass argument.
     */
    public final int kind;

    public ReflectiveFactory(int kind) {
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    @Override
    public AbstractStore create(Class modelClass) {
        try {
            switch (this.kind) {
                case 0:
                    return new ToggleStore(true);
                case 1:
                    return new SimpleStore();
                default:
                    final String message = Habb89b46._se_v1("").intern();
                    AbstractStore viewModel = null;
                    try {
                        // The constructor must take no parameters; getDeclaredConstructor also
                        // finds non-public constructors, but calling an inaccessible one fails
                        // with IllegalAccessException.
                        final Constructor<?> declaredConstructor = modelClass.getDeclaredConstructor(new Class[0]);
                        viewModel = (AbstractStore) declaredConstructor.newInstance(new Object[0]);
                    }
                    catch (NoSuchMethodException e) {
                        // If failCreation returns instead of throwing, viewModel stays null and
                        // null is returned.
                        ResultCallback3.failCreation(message, modelClass, e);
                    }
                    catch (InstantiationException e) {
                        ResultCallback3.failCreation(message, modelClass, e);
                    }
                    catch (IllegalAccessException e) {
                        ResultCallback3.failCreation(message, modelClass, e);
                    }
                    return viewModel;
            }
        }
        catch (Throwable undeclared) {
            // Exceptions not caught above, such as InvocationTargetException when the constructor
            // itself throws, reach this point and are rethrown unchanged.
            throw sneakyThrow(undeclared);
        }
    }
}
