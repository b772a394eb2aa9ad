package unnamed;

/** The onCompletion action: (collector, cause or null, continuation). */
public interface CompletionAction {
    Object invoke(Object collector, Object cause, Object continuation);
}
