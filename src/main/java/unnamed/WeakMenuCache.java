package unnamed;

import java.util.HashMap;

/** Maps support menus to their framework wrappers. */
public final class WeakMenuCache extends HashMap {
    public WeakMenuCache(int capacity) {
        super(capacity);
    }
}
