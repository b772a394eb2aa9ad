package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Constructor;

public class ReflectiveFactory implements StoreFactory {

    public static ReflectiveFactory instance;

    public final int kind;

    public ReflectiveFactory(int i) {
        this.kind = i;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
        throw (T) x;
    }

    @Override
    public AbstractStore create(Class modalClass) {
        try {
            switch (this.kind) {
                case 0:
                    return new ToggleStore(true);
                case 1:
                    return new SimpleStore();
                default:
                    final String s = Habb89b46._se_v1("").intern();
                    AbstractStore instance = null;
                    try {
                        final Constructor<?> declaredConstructor = modalClass.getDeclaredConstructor(new Class[0]);
                        instance = (AbstractStore) declaredConstructor.newInstance(new Object[0]);
                    }
                    catch (NoSuchMethodException e) {
                        ResultCallback3.failCreation(s, modalClass, e);
                    }
                    catch (InstantiationException e) {
                        ResultCallback3.failCreation(s, modalClass, e);
                    }
                    catch (IllegalAccessException e) {
                        ResultCallback3.failCreation(s, modalClass, e);
                    }
                    return instance;
            }
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
