package unnamed;

/** The last state an update saw: the version (token) of the data it read. */
public final class CompleteState implements ResultState {
    public final int token;

    public CompleteState(int token) {
        this.token = token;
    }
}
