/*
 * Registers a dynamic proxy as a listener on an object reached only through reflection. It loads
 * an interface by name, builds a proxy whose calls go to an InvocationRelay, and invokes a method
 * on the target with the activity and the proxy. It then looks up a second method that takes the
 * interface alone and returns it in a ProxyHandle with the target and proxy, so the caller can
 * invoke it later.
 */
package unnamed;

import android.app.Activity;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyBinder {
    public final ClassLoader classLoader;

    public ProxyBinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ProxyHandle bindProxy(Object originTarget, Callback2 valueClass,
        Activity activity, WindowLayoutCallback windowLayoutCallback) {
        try {
            Object[] args = new Object[2];
            args[0] = activity;
            InvocationRelay relay = new InvocationRelay(valueClass, windowLayoutCallback);
            Class[] parameterTypes = new Class[2];
            parameterTypes[0] = Activity.class;
            Class[] proxyInterfaces = new Class[1];
            ClassLoader classLoader = this.classLoader;
            String interfaceName = (Habb89b46._se_v1("")).intern();
            (proxyInterfaces[0] = classLoader.loadClass(interfaceName)).getClass();
            Object proxy = Proxy.newProxyInstance(classLoader, proxyInterfaces, relay);
            proxy.getClass();
            Class targetClass = originTarget.getClass();
            (parameterTypes[1] = classLoader.loadClass(interfaceName)).getClass();
            args[1] = proxy;
            targetClass.getMethod((Habb89b46._se_v1("")).intern(), parameterTypes).invoke(originTarget, args);

            Class removalTargetClass = originTarget.getClass();
            Class interfaceClass = classLoader.loadClass(interfaceName);
            interfaceClass.getClass();
            Method method = removalTargetClass.getMethod((Habb89b46._se_v1("")).intern(),
                new Class[]{ interfaceClass });
            return new ProxyHandle(method, originTarget, proxy);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unwrapped through the generic cast in
            // rethrow, and the throw statement satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
