/*
 * Carries no data; the single shared INSTANCE marks a cancelled back gesture.
 */
package unnamed;

// Back gesture cancelled.
public final class BackCancelledEvent {
    public static final BackCancelledEvent INSTANCE = new BackCancelledEvent();
}
