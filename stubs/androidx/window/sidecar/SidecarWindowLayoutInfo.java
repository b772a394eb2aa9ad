// Stand-in for androidx.window.sidecar.SidecarWindowLayoutInfo (OEM sidecar library): the display features.
package androidx.window.sidecar;

import java.util.List;

public final class SidecarWindowLayoutInfo {
    public List displayFeatures;
}
