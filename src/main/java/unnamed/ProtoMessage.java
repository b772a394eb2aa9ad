package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Base of the generated lite messages. runOperation(6) gives the default instance. */
public abstract class ProtoMessage implements BaseMessage {
    public UnknownFieldSet unknownFields;

    public abstract Object runOperation(int operation);

    /** Calls an accessor; its failure becomes an unchecked exception. */
    public static Object invokeMethod(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
