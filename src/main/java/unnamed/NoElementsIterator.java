/*
 * A stateless ListIterator over no elements, shared through the single INSTANCE.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

// The iterator of an empty list.
public final class NoElementsIterator implements ListIterator, ReadOnlyMarker {
    public static final NoElementsIterator INSTANCE = new NoElementsIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    /**
     * Moving in either direction throws NoSuchElementException, because there is nothing to
     * return.
     */
    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    /**
     * The cursor sits before index 0, so nextIndex is 0 and previousIndex is -1, as at the start
     * of any empty list.
     */
    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }

    /**
     * Each of the three mutators throws UnsupportedOperationException, so the iterator never
     * changes anything.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
