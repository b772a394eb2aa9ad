package unnamed;

/** An event sent to each listener of a player. */
public interface Listener3 {
    void accept(Object listener);
}
