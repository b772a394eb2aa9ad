/*
 * Turns the Flutter engine's semantics on or off when the system accessibility state changes, then
 * updates whether the host view skips drawing. It does nothing at all while the bridge's u flag is
 * set.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityBridge bridge;

    public AccessibilityStateListener(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        final AccessibilityBridge bridge = this.bridge;
        final RetryAction channel = bridge.b;
        if (bridge.u) {
            return;
        }
        if (enabled) {
            ((FlutterJNI) channel.target).setSemanticsEnabled(true);
        } else {
            // When accessibility turns off, bridge.k(false) runs before the engine is told to
            // disable semantics.
            bridge.k(false);
            ((FlutterJNI) channel.target).setSemanticsEnabled(false);
        }
        final ContentPayload listener = bridge.s;
        if (listener != null) {
            final boolean touchExplorationEnabled = bridge.c.isTouchExplorationEnabled();
            final FlutterHostView view = (FlutterHostView) listener.owner;
            // With software rendering the view always draws. Otherwise it draws only while
            // accessibility or touch exploration is on; for example, both false gives
            // setWillNotDraw(true).
            if (!view.engine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
                view.setWillNotDraw(!(enabled || touchExplorationEnabled));
            }
            else {
                view.setWillNotDraw(false);
            }
        }
    }
}
