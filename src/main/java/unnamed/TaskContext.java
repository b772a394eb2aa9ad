package unnamed;

/** A coroutine context of the app's own elements. */
public interface TaskContext extends kotlin.coroutines.CoroutineContext {
    default Object getElement(Object key) {
        return get((Key) key);
    }

    default TaskContext plusContext(kotlin.coroutines.CoroutineContext context) {
        return (TaskContext) plus(context);
    }
}
