package unnamed;

/** Support action mode. */
public abstract class ModeId {
}
