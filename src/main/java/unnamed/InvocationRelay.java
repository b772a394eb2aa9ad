package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

// Handler of a consumer proxy: the consumer's one method passes its value, cast to the class, to the callback.
public final class InvocationRelay implements InvocationHandler {
    public final Callback2 valueClass;
    public final WindowLayoutCallback callback;

    public InvocationRelay(Callback2 valueClass, WindowLayoutCallback callback) {
        this.valueClass = valueClass;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        callback.invoke(valueClass.cast(args[0]));
        return Unit.INSTANCE;
    }
}
