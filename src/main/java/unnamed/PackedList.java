/*
 * A fixed list whose get checks the index against size, not the array length; EMPTY is one shared
 * zero-length instance.
 */
package unnamed;

/** A read-only list over the first {@code size} elements of an array. */
public class PackedList extends InternalArrayFactory {
    public static final PackedList EMPTY = new PackedList(new Object[0], 0);

    public final Object[] array;
    public final int size;

    public PackedList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // A size below array.length hides the tail: with a 10-slot array and size 3, index 3
        // throws even though the array has room.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return this.array[index];
    }

    @Override
    public int size() {
        return this.size;
    }
}
