package unnamed;

/** Locals that the getAll function keeps across its suspension. */
public class CoroutineState {
    public Object allowList;
}
