package unnamed;

import java.util.Iterator;
import java.util.List;

/** Collection helpers. */
public final class CollectionUtil {
    /** The last element of a list or other iterable; NoSuchElementException when it is empty. */
    public static Object getLast(Object iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new java.util.NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator it = ((Iterable) iterable).iterator();
        Object last = it.next();
        while (it.hasNext()) {
            last = it.next();
        }
        return last;
    }
}
