package unnamed;

/** A closed store; also a boolean holder (closed). */
public final class ClosedState implements ResultState {
    public boolean closed;
    public final Throwable error;

    public ClosedState(Throwable error) {
        this.error = error;
    }
}
