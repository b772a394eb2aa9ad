package unnamed;

/** A method-call handler registered for a context. */
public interface ContextCallback extends MethodCallHandler {
}
