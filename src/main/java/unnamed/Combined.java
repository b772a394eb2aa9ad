/*
 * Holds a coroutine context as a linked list, with the newest element on the right and everything
 * before it in left.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A context of a left context and one more element. */
public final class Combined implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public Combined(CoroutineContext left, CoroutineContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final Element get(Key key) {
        // Checks the element before left, so a match in the element wins over one further left.
        Element found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Left is folded first, so the operation sees the oldest elements first.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        if (element.get(key) != null) {
            return left;
        }
        // Returns this when left lacks the key, and returns the lone element when removal empties
        // left.
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == StartMode.EMPTY ? element : new Combined(newLeft, element);
    }
}
