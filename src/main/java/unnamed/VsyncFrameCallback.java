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
        long lastVsync = now - frameTimeNanos;
        long lastVysncValue = lastVsync < 0 ? 0 : lastVsync;

        FrameDispatcher dispatcher = frameDispatcher;
        dispatcher.vsyncReceiver.onVsync(lastVysncValue, dispatcher.frameIntervalNanos, vsyncOffset);
        dispatcher.reusableCallback = this;
    }
}
