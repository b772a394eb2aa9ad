package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** An immutable map in insertion order, over alternating keys and values. */
public final class RegularMap extends AbstractMap {
    public final ArrayList keys;
    public final ArrayList values;

    private RegularMap(ArrayList keys, ArrayList values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * The map of the first {@code size} pairs of {@code keysAndValues}. A key given twice keeps its first place and
     * its last value; the builder, when given, records it as its pending error, else it is thrown.
     */
    public static RegularMap create(int size, Object[] keysAndValues, StreamHelper builder) {
        ArrayList keys = new ArrayList(size);
        ArrayList values = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            Object key = keysAndValues[2 * i];
            Object value = keysAndValues[2 * i + 1];
            int index = keys.indexOf(key);
            if (index < 0) {
                keys.add(key);
                values.add(value);
                continue;
            }
            PendingError duplicate = new PendingError(key, values.get(index), value);
            if (builder == null) {
                throw duplicate.toException();
            }
            builder.extra = duplicate;
            values.set(index, value);
        }
        return new RegularMap(keys, values);
    }

    @Override
    public Object get(Object key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    @Override
    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    @Override
    public Set keySet() {
        return new ImmutableKeySet(Collections.unmodifiableList(keys));
    }

    @Override
    public Set entrySet() {
        LinkedHashSet entries = new LinkedHashSet();
        for (int i = 0; i < keys.size(); i++) {
            entries.add(new SimpleImmutableEntry(keys.get(i), values.get(i)));
        }
        return Collections.unmodifiableSet(entries);
    }
}
