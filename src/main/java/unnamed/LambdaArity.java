package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** Checks that a function object takes the given number of arguments before it is called. */
public final class LambdaArity {
    public static Object check(int arity, Object function) {
        if (function instanceof FunctionBase && ((FunctionBase) function).getArity() != arity) {
            throw new ClassCastException(function.getClass().getName());
        }
        return function;
    }
}
