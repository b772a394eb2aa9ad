/*
 * An empty marker interface that declares no methods for implementers.
 */
package unnamed;

public interface ValueNode {
}
