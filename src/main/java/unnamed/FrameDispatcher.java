/*
 * Keeps a vsync FlutterJNI handle, a frame interval and a reusable frame callback.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public class FrameDispatcher {
    public FlutterJNI vsyncReceiver;
    public long frameIntervalNanos;
    public VsyncFrameCallback reusableCallback;
}
