/*
 * Holds one mutable static int, shared across the process and starting at 0.
 */
package unnamed;

public final class ReplyState {
    public static int marker;
}
