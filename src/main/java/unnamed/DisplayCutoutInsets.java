/*
 * Gives the wrapped platform WindowInsets display-cutout access on top of WindowInsetsBase, and
 * every call goes to the platform object. Consuming the cutout wraps the platform's consumed copy
 * as a new WindowInsetsWrapper. The cutout itself is returned inside a CutoutWrapper.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsBase {

       public DisplayCutoutInsets(final WindowInsetsWrapper windowInsetsWrapper, final WindowInsets windowInsets) {
               super(windowInsetsWrapper, windowInsets);
       }

       @Override
       public WindowInsetsWrapper consumeDisplayCutout() {
               // The consumed copy is wrapped again with null as wrap's second argument.
               return WindowInsetsWrapper.wrap(this.platformInsets.consumeDisplayCutout(), null);
       }

       public boolean equals(final Object o) {
               if(this == o) {
                       return true;
               }

               if(!(o instanceof DisplayCutoutInsets)) {
                       return false;
               }

               // Equal only to another DisplayCutoutInsets whose platform insets, root insets and
               // visible state all match; the visible state is compared with insetsEqual rather
               // than Objects.equals.
               return Objects.equals(this.platformInsets, ((DisplayCutoutInsets)o).platformInsets) && Objects.equals(this.rootInsets, ((DisplayCutoutInsets)o).rootInsets) && WindowInsetsBase.insetsEqual(this.visibleState, ((DisplayCutoutInsets)o).visibleState);
       }

       @Override
       public CutoutWrapper getDisplayCutout() {
               DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
               // A window with no cutout gives null rather than an empty wrapper.
               if(displayCutout == null) {
                       return null;
               }

               return new CutoutWrapper(displayCutout);
       }

       @Override
       public int hashCode() {
               // Hashes only the platform insets, which equals also compares, so equal objects
               // hash alike.
               return this.platformInsets.hashCode();
       }
}
