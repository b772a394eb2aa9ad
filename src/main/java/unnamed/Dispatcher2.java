package unnamed;

/** A flow of values (a store's state flow and its operators). */
public interface Dispatcher2 {
    Object apply(SendChannel collector, Continuation2 continuation);
}
