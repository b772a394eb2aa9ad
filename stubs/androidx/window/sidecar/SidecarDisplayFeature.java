// Stand-in for androidx.window.sidecar.SidecarDisplayFeature (OEM sidecar library): a feature's bounds, as set.
package androidx.window.sidecar;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    private Rect rect;

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
