package unnamed;

/** Argument failures of the plugin handlers. */
public final class Errors extends ArgChecks {
}
