package unnamed;

/** A coroutine scope: the context its coroutines start in. */
public interface TaskScope {
    TaskContext context();

    TaskContext scopeContext();
}
