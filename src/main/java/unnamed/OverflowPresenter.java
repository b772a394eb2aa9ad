/*
 * Public fields with no logic: overflow and menu views, a popup callback, a menu controller and
 * two popups.
 */
package unnamed;

import android.view.View;

public class OverflowPresenter {
    public View overflowView;
    public View menuView;
    public RelationshipCallback popupCallback;
    public ViewController menu;
    public OverflowPopup overflowPopup;
    public OverflowPopup actionButtonPopup;
}
