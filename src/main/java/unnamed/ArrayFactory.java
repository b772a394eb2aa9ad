package unnamed;

import java.util.Collection;
import java.util.Collections;

/** A read-only list, with its factories. */
public abstract class ArrayFactory extends ListBase {
    public static final PackedList EMPTY = new PackedList(new Object[0], 0);
    public static final IndexedIterator emptyIterator = new IndexedIterator(0, Collections.EMPTY_LIST);

    /** The collection itself when it is already read-only, else a read-only copy. */
    public static ArrayFactory copyOf(Collection collection) {
        if (collection instanceof ArrayFactory) {
            return (ArrayFactory) collection;
        }
        Object[] array = collection.toArray();
        return new PackedList(array, array.length);
    }

    public static PackedList of(Object element) {
        return new PackedList(new Object[] {element}, 1);
    }

    public static PackedList listOf(Object element) {
        return of(element);
    }

    public static EventSubscriber builder() {
        return new EventSubscriber();
    }

    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    /** A read-only list of the first {@code size} elements. */
    public static ConfigConstants fromArray(int size, Object[] array) {
        return new ConfigConstants(array, size);
    }
}
