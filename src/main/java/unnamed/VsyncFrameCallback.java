/*
 * Runs on each Choreographer frame to report vsync timing to a FrameDispatcher and hand itself
 * back for reuse.
 */
package unnamed;

import android.view.Choreographer;

public final class VsyncFrameCallback implements Choreographer.FrameCallback {

    public final FrameDispatcher frameDispatcher;

    public long vsyncOffset;

    public VsyncFrameCallback(
        FrameDispatcher frameDispatcher,
        long vsyncOffset) {

        this.frameDispatcher = frameDispatcher;
        this.vsyncOffset = vsyncOffset;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        long now = System.nanoTime();
        // The delay is clamped at zero: a frame at 1,000,000 ns seen at 1,000,500 ns gives 500,
        // and a frame time later than now gives 0.
        long delay = now - frameTimeNanos;
        long frameDelayNanos = delay < 0 ? 0 : delay;

        FrameDispatcher dispatcher = frameDispatcher;
        dispatcher.vsyncReceiver.onVsync(frameDelayNanos, dispatcher.frameIntervalNanos, vsyncOffset);
        // Stored after onVsync so the dispatcher can post this same callback for the next frame.
        dispatcher.reusableCallback = this;
    }
}
