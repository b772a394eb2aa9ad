/*
 * Abstract list whose size() delegates to the subclass's computeSize; concrete subclasses also
 * implement getItem and AbstractList's get, on which iteration is built.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList<Object> implements List<Object>, IndexedAccess {
    public IndexedList() {
    }

    public abstract int computeSize();

    public abstract Object getItem(int index);

    @Override
    public final Object remove(int index) {
        return this.getItem(index);
    }

    @Override
    public final int size() {
        return this.computeSize();
    }

    public IndexedList(int i) {
    }
}
