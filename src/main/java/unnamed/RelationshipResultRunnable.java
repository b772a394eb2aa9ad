/*
 * Captures the arguments of one relationship-validation result. When run, it passes them unchanged
 * to the owner's callback, so delivery can be deferred as a Runnable.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipResultRunnable implements Runnable {
   public final CallbackWrapper owner;
   public final int relation;
   public final Uri origin;
   public final boolean validated;
   public final Bundle extras;

   public RelationshipResultRunnable(CallbackWrapper owner, int relation, Uri origin, boolean validated, Bundle extras) {
      this.owner = owner;
      this.relation = relation;
      this.origin = origin;
      this.validated = validated;
      this.extras = extras;
   }

   @Override
   public final void run() {
      // The callback is read from the owner when this runs, not at construction.
      this.owner.callback.onRelationshipValidationResult(this.relation, this.origin, this.validated, this.extras);
   }
}
