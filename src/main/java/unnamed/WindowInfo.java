package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A media source in a playlist: its uid, its window offset and the periods created from it. */
public final class WindowInfo {
    public final Object uid;
    public final List mediaPeriodIds = new ArrayList();
    public int windowIndexOffset;

    public WindowInfo(Object uid) {
        this.uid = uid;
    }
}
