/*
 * Walks a list with a cursor that sits between elements: next reads at the cursor and then
 * advances, while previous steps back and then reads. set and add always throw.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/** A list iterator that cannot change its list. */
public class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    public final List list;
    /**
     * The cursor position, from 0 to size. For example, with index 2, next returns element 2 and
     * leaves index at 3.
     */
    public int index;

    public ReadOnlyListIterator(List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        // The size is read on every call, so iteration follows the list's current length.
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return this.list.get(this.index++);
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new java.util.NoSuchElementException();
        }
        return this.list.get(--this.index);
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
