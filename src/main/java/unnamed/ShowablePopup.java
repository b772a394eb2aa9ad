/*
 * Declares one query: whether a popup is currently showing.
 */
package unnamed;

public interface ShowablePopup {
    boolean isShowing();
}
