package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The instance manager: objects under the ids Dart gave them; calls to Dart are made only for known objects. */
public class PermissionChecker implements Repository {
    public final HashMap instances = new HashMap();
    public long nextId = 65536;

    public void add(long id, Object instance) {
        this.instances.put(id, instance);
    }

    public void check(long id, Object instance) {
        add(id, instance);
    }

    // The id of a known instance; a new one is added under the next host id.
    public long idOf(Object instance) {
        for (Object entry : this.instances.entrySet()) {
            if (((Map.Entry) entry).getValue() == instance) {
                return (Long) ((Map.Entry) entry).getKey();
            }
        }
        add(this.nextId, instance);
        return this.nextId++;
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
