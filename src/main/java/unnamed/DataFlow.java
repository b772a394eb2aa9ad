package unnamed;

/** A flow collected with a TaskContinuation. */
public interface DataFlow {
    Object collect(ValueCollector collector, TaskContinuation continuation);
}
