package unnamed;

/** Identifies a period of a player's queue. */
public final class PeriodId {
}
