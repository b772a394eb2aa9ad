/*
 * Holds one callback, which setCallback replaces on each call.
 */
package unnamed;

public class MenuPopup {
    public RelationshipCallback callback;

    public void setCallback(RelationshipCallback callback) {
        this.callback = callback;
    }
}
