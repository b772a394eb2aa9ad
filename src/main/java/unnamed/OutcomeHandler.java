package unnamed;

/** Consumer of one value. */
public interface OutcomeHandler {
    void accept(Object value);
}
