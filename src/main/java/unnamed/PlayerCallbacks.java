package unnamed;

/** The player's listener of its components. */
public final class PlayerCallbacks {
    public final PlayerCore owner;

    public PlayerCallbacks(PlayerCore owner) {
        this.owner = owner;
    }
}
