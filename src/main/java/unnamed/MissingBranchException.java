package unnamed;

/** Thrown when a value reaches a branch that no case of a closed hierarchy covers. */
public final class MissingBranchException extends RuntimeException {
}
