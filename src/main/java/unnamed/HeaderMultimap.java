package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Header names, in order, each with the read-only list of its values. */
public final class HeaderMultimap {
    public final RegularMap map;

    public HeaderMultimap(Map namesToValues) {
        Object[] keysAndValues = new Object[namesToValues.size() * 2];
        int i = 0;
        for (Object o : namesToValues.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            keysAndValues[i++] = entry.getKey();
            keysAndValues[i++] = Collections.unmodifiableList(new ArrayList((List) entry.getValue()));
        }
        this.map = RegularMap.create(namesToValues.size(), keysAndValues, null);
    }

    /** The values of a header, or an empty list. */
    public List get(String name) {
        List list = (List) map.get(name);
        return list == null ? Collections.EMPTY_LIST : list;
    }
}
