/*
 * Supplies the dispatcher that runs a fallback for unhandled back presses.
 */
package unnamed;

public interface BackPressedOwner {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
