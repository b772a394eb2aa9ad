/*
 * Builds and shows a menu popup anchored to a view. The popup is created lazily and discarded on
 * dismiss, so the next show builds a fresh one. getPopup picks a cascading or a standard popup
 * from the screen's smallest dimension and copies the helper's anchor, callback, overlap and
 * gravity settings into it. showAt positions the popup, optionally with offsets and a touch
 * epicenter, and shows it. Changing those settings here reaches only a popup created afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import apkmanager.stringen.v1.Habb89b46;

import com.xitu.app.R;

public class PopupMenuHelper {
   public View anchorView;
   public PopupMenuController popup;
   public final ViewController menu;
   public PopupWindow.OnDismissListener dismissListener;
   public final boolean overflowOnly;
   public final Context context;
   public final int popupStyleAttr;
   public RelationshipCallback callback;
   public int gravity = Gravity.START;
   public boolean overlapAnchor;
   /**
    * Passed to each popup created here as its dismiss listener.
    */
   public final InternalDismissListener internalDismissListener;

   public PopupMenuHelper(Context context, ViewController menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int unusedStyle) {
      super();
      this.internalDismissListener = new InternalDismissListener(this);
      this.context = context;
      this.menu = menu;
      this.anchorView = anchorView;
      this.overflowOnly = overflowOnly;
      this.popupStyleAttr = popupStyleAttr;
   }

   public final PopupMenuController getPopup() {
      if (this.popup == null) {
         String serviceName = Habb89b46._se_v1("").intern();
         Context context = this.context;
         // Measures the real display size, including system decorations, rather than the current
         // window.
         Display display = ((WindowManager) context.getSystemService(serviceName)).getDefaultDisplay();
         Point size = new Point();
         display.getRealSize(size);
         // Taking the smaller of width and height gives the same choice in portrait and landscape.
         int smallestWidth = Math.min(size.x, size.y);
         int threshold = context.getResources()
               .getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
         Context popupContext = this.context;
         PopupMenuController created;
         // Large screens get the cascading variant.
         if (smallestWidth >= threshold) {
            // The cascading popup is not given the menu in its constructor; addMenu below supplies
            // the menu to both variants.
            created = new CascadingPopup(popupContext, this.anchorView, this.popupStyleAttr, this.overflowOnly);
         } else {
            created = new StandardPopup(popupContext, this.menu, this.anchorView, this.popupStyleAttr, this.overflowOnly);
         }

         created.addMenu(this.menu);
         created.setOnDismissListener(this.internalDismissListener);
         created.setAnchorView(this.anchorView);
         created.setCallback(this.callback);
         created.setOverlapAnchor(this.overlapAnchor);
         created.setGravity(this.gravity);
         // Cached until onDismissed clears it.
         this.popup = created;
      }

      return this.popup;
   }

   public final boolean isShowing() {
      ShowablePopup popup = this.popup;
      return popup != null && popup.isShowing();
   }

   public void onDismissed() {
      // Clearing the popup before notifying means a listener that shows the menu again gets a new
      // popup.
      this.popup = null;
      PopupWindow.OnDismissListener listener = this.dismissListener;
      if (listener != null) {
         listener.onDismiss();
      }
   }

   public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
      PopupMenuController popup = this.getPopup();
      popup.setShowTitle(showTitle);
      if (useOffsets) {
         // Right-aligned popups are shifted by the anchor width.
         if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            // getAbsoluteGravity turns START into RIGHT under a right-to-left layout, so the
            // default gravity is shifted there too. Example: x = 300 with a 100-pixel-wide anchor
            // gives an offset of 200.
            x -= this.anchorView.getWidth();
         }

         popup.setHorizontalOffset(x);
         popup.setVerticalOffset(y);
         // Half of 48 dp in pixels; at density 2.0 that is 48, giving a 96-pixel square epicenter
         // centred on the offset point.
         int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
         popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
      }

      // Without offsets, the popup keeps whatever offsets it already had.
      popup.show();
   }
}
