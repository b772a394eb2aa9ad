package unnamed;

/** A player error event. */
public final class Event {
}
