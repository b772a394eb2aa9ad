/*
 * Gives access to a StatefulNode.State, the holder of its entries list.
 */
package unnamed;

public interface StateSource {
    StatefulNode.State getState();
}
