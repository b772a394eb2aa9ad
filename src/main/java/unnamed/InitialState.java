package unnamed;

/** A store not yet initialised. */
public final class InitialState implements ResultState {
    public static final InitialState INSTANCE = new InitialState();
}
