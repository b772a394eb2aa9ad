/*
 * Tracks the latest frame time and frame interval from choreographer vsync callbacks. It refreshes
 * them about every half second and also when the default display changes. start registers for
 * display changes and requests the first callback. stop unregisters, cancels pending requests and
 * resets both values. Each vsync schedules the next request through the handler, so the loop runs
 * until stop breaks it.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;
import android.view.Display;

public final class VsyncDisplayListener extends FrameSyncBase implements Choreographer.VsyncCallback {
   public final Handler handler = MathUtils.createHandler(null);

   public VsyncDisplayListener(Choreographer choreographer, DisplayManager manager) {
      super(choreographer, manager);
   }

   @Override
   public final void start() {
      this.displayManager.registerDisplayListener(this, MathUtils.createHandler(null));
      this.choreographer.postVsyncCallback(this);
   }

   @Override
   public final void stop() {
      this.displayManager.unregisterDisplayListener(this);
      // Drops any pending delayed re-request, so no new vsync request is posted after stop.
      this.handler.removeCallbacksAndMessages(null);
      this.choreographer.removeVsyncCallback(this);
      // Long.MIN_VALUE + 1 stands for no known value, the same value onVsync stores when it cannot
      // measure an interval.
      this.frameTimeNanos = -9223372036854775807L;
      this.frameIntervalNanos = -9223372036854775807L;
   }

   @Override
   public final void onDisplayChanged(int displayId) {
      if (displayId == Display.DEFAULT_DISPLAY) {
         this.choreographer.postVsyncCallback(this);
      }
   }

   public final void onVsync(Choreographer.FrameData data) {
      this.frameTimeNanos = data.getFrameTimeNanos();
      Choreographer.FrameTimeline[] timelines = data.getFrameTimelines();
      if (timelines.length >= 2) {
         // The gap between the first two expected presentation times gives the interval; for
         // example, 16,666,666 ns apart means about 60 Hz.
         long interval = timelines[1].getExpectedPresentationTimeNanos() - timelines[0].getExpectedPresentationTimeNanos();
         this.frameIntervalNanos = interval != 0L ? interval : -9223372036854775807L;
      } else {
         this.frameIntervalNanos = -9223372036854775807L;
      }

      // Requests the next vsync 500 ms later rather than on every frame.
      this.handler.postDelayed(() -> this.choreographer.postVsyncCallback(this), 500L);
   }
}
