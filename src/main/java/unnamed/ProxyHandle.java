package unnamed;

import java.lang.reflect.Method;

// A subscription: invoking method on receiver with argument removes it.
public final class ProxyHandle {
    public final Method method;
    public final Object receiver;
    public final Object argument;

    public ProxyHandle(Method method, Object receiver, Object argument) {
        this.method = method;
        this.receiver = receiver;
        this.argument = argument;
    }
}
