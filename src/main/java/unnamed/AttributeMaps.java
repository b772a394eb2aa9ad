/*
 * Returns a read-only snapshot; later changes to the given map do not show in the result.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Immutable copies of attribute maps. */
public final class AttributeMaps {
    public static Map copyOf(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
