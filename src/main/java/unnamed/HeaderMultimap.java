package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Header names, in order, each with the read-only list of its values. */
public final class HeaderMultimap {
    public final Map map;

    public HeaderMultimap(Map namesToValues) {
        Names names = new Names();
        for (Object o : namesToValues.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            names.put(entry.getKey(), Collections.unmodifiableList(new ArrayList((List) entry.getValue())));
        }
        this.map = names;
    }

    /** The values of a header, or an empty list. */
    public List get(String name) {
        List list = (List) map.get(name);
        return list == null ? Collections.EMPTY_LIST : list;
    }

    /** The name map; its key set is read-only and in order. */
    static final class Names extends LinkedHashMap {
        @Override
        public Set keySet() {
            return new ImmutableKeySet(Collections.unmodifiableList(new ArrayList(super.keySet())));
        }
    }
}
