/*
 * map applies the mapper to each item in order and collects the results into a new ArrayList of
 * the same length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MappingOps {
    public static List map(List items, Mapper mapper) {
        ArrayList out = new ArrayList(items.size());
        for (Object item : items) {
            out.add(mapper.apply(item));
        }
        return out;
    }
}
