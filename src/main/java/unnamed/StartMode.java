/*
 * Holds no elements: get returns null for any key, fold returns its initial value untouched, plus
 * returns the added context cast to this library's type, and minusKey returns the context itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The empty coroutine context. */
public final class StartMode implements CoroutineContext {
    public static final StartMode EMPTY = new StartMode();
    /**
     * Both names refer to the same single object.
     */
    public static final StartMode INSTANCE = EMPTY;

    @Override
    public final Element get(Key key) {
        return null;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public final CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return (CoroutineContext) context;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this;
    }
}
