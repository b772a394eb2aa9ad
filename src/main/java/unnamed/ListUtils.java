/*
 * Copies a list according to its size: the shared immutable empty list for none, an immutable
 * singleton for one, and a fresh ArrayList otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    /** A read-only copy of the list. */
    public static List toList(List list) {
        switch (list.size()) {
            case 0:
                return java.util.Collections.EMPTY_LIST;
            case 1:
                return java.util.Collections.singletonList(list.get(0));
            default:
                return new ArrayList(list);
        }
    }
}
