/*
 * A final AbstractStore subclass that adds no members of its own.
 */
package unnamed;

public final class SimpleStore extends AbstractStore {
}
