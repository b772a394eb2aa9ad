/*
 * Implements a read-only List that is always empty, shared through the EMPTY singleton. Every
 * mutating method throws UnsupportedOperationException, and queries answer as any empty list
 * would. Iteration hands out the shared NoElementsIterator instance. Index-taking methods accept
 * only what an empty list allows: position 0 for listIterator and the range 0 to 0 for subList.
 * Any other index goes to Assertions.failIndex, or to an IndexOutOfBoundsException in get.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class EmptyList implements List, Serializable, RandomAccess, ReadOnlyMarker {
    public static final EmptyList EMPTY = new EmptyList();

    @Override
    public final void add(int index, Object element) {
        // Each mutator throws instead of returning false, since nothing can be added to or removed
        // from this list.
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final boolean contains(Object element) {
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // This is true only when the argument is itself empty; for example, an empty ArrayList
        // gives true and a one-element list gives false.
        return elements.isEmpty();
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any empty List of any class, so comparisons agree in both directions with other
        // List implementations.
        return (other instanceof List) && ((List) other).isEmpty();
    }

    @Override
    public final Object get(int index) {
        // No index is valid, so every call throws, with the requested index appended to the
        // message.
        throw new IndexOutOfBoundsException(new StringBuilder(Habb89b46._se_v1("").intern()).append(index).append('.').toString());
    }

    @Override
    public final int hashCode() {
        // 1 is the standard List hash of a list with no elements, so it matches every other empty
        // list's hashCode, as equals requires.
        return 1;
    }

    @Override
    public final int indexOf(Object element) {
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return NoElementsIterator.INSTANCE;
    }

    @Override
    public final ListIterator listIterator(int index) {
        // Only position 0 exists in an empty list; any other index is reported with a message from
        // ConfigUtil.indexMessage.
        if (index == 0) {
            return NoElementsIterator.INSTANCE;
        }
        Assertions.failIndex(ConfigUtil.indexMessage(index, Habb89b46._se_v1("").intern()));
        return null;
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The only valid range is 0 to 0, which yields this same list; any other bounds are
        // reported through Assertions.failIndex.
        if (fromIndex == 0 && toIndex == 0) {
            return this;
        }
        Assertions.failIndex(ConfigUtil.rangeMessage(Habb89b46._se_v1("").intern(),
                Habb89b46._se_v1("").intern(), fromIndex, toIndex));
        return null;
    }

    @Override
    public final Object[] toArray() {
        return ResourceBase.copyToArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ResourceBase.copyToTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return Habb89b46._se_v1("").intern();
    }
}
