/*
 * An AbstractList whose get and size cover the first size slots of an array, so the inherited
 * mutators throw UnsupportedOperationException; of wraps a single element.
 */
package unnamed;

import java.util.AbstractList;

/** An immutable list over an array. */
public class ParcelList extends AbstractList {
    public final Object[] array;
    public final int size;

    public ParcelList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static ParcelList of(Object element) {
        return new ParcelList(new Object[] {element}, 1);
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
