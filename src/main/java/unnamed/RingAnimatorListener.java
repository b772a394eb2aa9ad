/*
 * Drives a repeating spinner animation. Each repeat snaps the ring to full progress, takes its
 * current trims and rotation as the new starting values, and advances its color. While the spinner
 * is finishing, a repeat restarts the animator with a 1332 ms duration and hides the arrow;
 * otherwise it adds one to the rotation count.
 */
package unnamed;

import android.animation.Animator;

public final class RingAnimatorListener implements Animator.AnimatorListener {
   public final ProgressSpinner owner;
   public final SpinnerRing state;

   public RingAnimatorListener(ProgressSpinner owner, SpinnerRing state) {
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      this.owner.applyProgress(1.0F, this.state, true);
      SpinnerRing ring = this.state;
      ring.startingStartTrim = ring.startTrim;
      ring.startingEndTrim = ring.endTrim;
      ring.startingRotation = ring.rotation;
      // The color index wraps around; for example, index 2 with 3 colors goes to 0.
      ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
      ProgressSpinner spinner = this.owner;
      if (spinner.finishing) {
         spinner.finishing = false;
         animator.cancel();
         animator.setDuration(1332L);
         animator.start();
         if (this.state.showArrow) {
            this.state.showArrow = false;
         }
      } else {
         spinner.rotationCount += 1.0F;
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // The rotation count is reset at each start, so repeats count from zero.
      this.owner.rotationCount = 0.0F;
   }
}
