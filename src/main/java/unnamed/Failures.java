package unnamed;

/** State failures: a call in a state that does not allow it. */
public final class Failures extends StateChecks {
}
