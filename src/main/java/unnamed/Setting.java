package unnamed;

/** Audio attributes of a player. */
public final class Setting {
}
