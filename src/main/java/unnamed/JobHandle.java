package unnamed;

/** A job of a coroutine context. */
public interface JobHandle {
    boolean isActive();
}
