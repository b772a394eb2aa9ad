// Stand-in for androidx.window.extensions.layout.WindowLayoutInfo (OEM window extensions): the display features given.
package androidx.window.extensions.layout;

import java.util.List;

public final class WindowLayoutInfo {
    private final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List getDisplayFeatures() {
        return displayFeatures;
    }
}
