package unnamed;

import java.util.HashMap;

// Active fragments by id.
public final class FragmentStore {
    public final HashMap active = new HashMap();
}
