/*
 * Exposes an array as a fixed-size list; get throws outside 0 to length-1.
 */
package unnamed;

/** A fixed list of entries. */
public class EntryList extends ArrayFactory {
    public final Object[] items;

    public EntryList(Object[] items) {
        this.items = items;
    }

    public int size() {
        return items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
