package unnamed;

/** Thrown when a state matches no branch. */
public final class IllegalStateError extends RuntimeException {
    public IllegalStateError() {
    }
}
