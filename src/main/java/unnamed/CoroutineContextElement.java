/*
 * Lets a single element act as a whole context. get returns the element only for its own key, fold
 * applies the operation exactly once, and removing its own key leaves StartMode.EMPTY.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A context made of one element under its key. */
public interface CoroutineContextElement extends CoroutineContext, kotlin.coroutines.CoroutineContext.Element {
    @Override
    Key getKey();

    @Override
    default Element get(Key key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext minusKey(Key key) {
        return getKey() == key ? StartMode.EMPTY : this;
    }
}
