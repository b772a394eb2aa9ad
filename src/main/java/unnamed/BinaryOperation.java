package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function; context folds take it. */
public interface BinaryOperation extends Function2 {
    @Override
    Object invoke(Object first, Object second);
}
