/*
 * Abstract checked exception with no members of its own; it serves only as a common supertype.
 */
package unnamed;

public abstract class FailureException extends Exception {
}
