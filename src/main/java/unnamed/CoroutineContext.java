package unnamed;

/** A coroutine context: elements by key, folded left to right. */
public interface CoroutineContext extends TaskContext {
    @Override
    CoroutineContext minusKey(Key key);

    @Override
    default CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return context == StartMode.EMPTY ? this : (CoroutineContext) context.fold(this, new ReduceOperation(1));
    }
}
