package unnamed;

/** The thread-context state a context fold carries. */
public final class ContextState {
}
