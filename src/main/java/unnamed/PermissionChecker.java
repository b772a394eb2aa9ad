package unnamed;

import java.util.HashMap;

/** The instance manager: objects under the ids Dart gave them; calls to Dart are made only for known objects. */
public class PermissionChecker implements Repository {
    public final HashMap instances = new HashMap();

    public void add(long id, Object instance) {
        this.instances.put(id, instance);
    }

    public void check(long id, Object instance) {
        add(id, instance);
    }

    public boolean contains(Object instance) {
        return this.instances.containsValue(instance);
    }

    public boolean isAllowed(Object instance) {
        return contains(instance);
    }

    @Override
    public boolean accepts(BridgeContext instance) {
        return contains(instance);
    }
}
