/*
 * Wraps a key list as a set. Iteration runs an IndexedIterator from index 0, while contains and
 * size defer to the list, so the list's order shows through.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;

/** The read-only key set of an immutable map, in the map's order. */
public final class ImmutableKeySet extends AbstractSet {
    public final List keys;

    public ImmutableKeySet(List keys) {
        this.keys = keys;
    }

    public ReadOnlyIterator keyIterator() {
        return new IndexedIterator(0, keys);
    }

    @Override
    public Iterator iterator() {
        return keyIterator();
    }

    @Override
    public boolean contains(Object o) {
        return keys.contains(o);
    }

    @Override
    public int size() {
        return keys.size();
    }
}
