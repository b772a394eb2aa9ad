/*
 * Gives a Map view that hides any null key stored in the wrapped map. containsKey, get, size and
 * isEmpty act as if a null key were absent. put, putAll, remove, clear and toString go straight to
 * the delegate, so a null key can still be written and removed, and it shows up in toString. The
 * entry and key views come from ResourceBase.filter. containsValue, values and hashCode are
 * computed from that filtered entry set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyMap implements Map {
    public final Map delegate;

    public NullKeyMap(Map map) {
        this.delegate = map;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null key is reported as absent even when the delegate holds one.
        return key != null && this.delegate.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        Iterator it = entrySet().iterator();
        if (value == null) {
            while (it.hasNext()) {
                if (((Entry) it.next()).getValue() == null) {
                    return true;
                }
            }
            return false;
        }
        while (it.hasNext()) {
            if (value.equals(((Entry) it.next()).getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return ResourceBase.filter(this.delegate.entrySet(), new Prefix(0));
    }

    @Override
    public final boolean equals(Object other) {
        return other != null && PacketUtil.mapEquals(this, other);
    }

    @Override
    public final Object get(Object key) {
        if (key == null) {
            return null;
        }
        // The stored value is cast to List, so a value of any other type raises
        // ClassCastException.
        return (List) this.delegate.get(key);
    }

    @Override
    public final int hashCode() {
        return ResourceBase.setHash(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // A delegate whose only key is null counts as empty.
        return this.delegate.isEmpty() || (this.delegate.size() == 1 && this.delegate.containsKey(null));
    }

    @Override
    public final Set keySet() {
        return ResourceBase.filter(this.delegate.keySet(), new Prefix(1));
    }

    @Override
    public final Object put(Object key, Object value) {
        return this.delegate.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        this.delegate.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        return this.delegate.remove(key);
    }

    @Override
    public final int size() {
        // Subtracts one for a stored null key; for example, a delegate with keys null, a and b
        // reports 2.
        return this.delegate.size() - (this.delegate.containsKey(null) ? 1 : 0);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Collection values() {
        ArrayList values = new ArrayList();
        for (Object entry : entrySet()) {
            values.add(((Entry) entry).getValue());
        }
        return values;
    }
}
