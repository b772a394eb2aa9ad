/*
 * Static helpers used across the code: argument checks, a permission check for the running
 * process, copying a collection into arrays, a lazily filtered set view, a set hash, null checks
 * for map entries, and handing an error to the current thread's uncaught-exception handler. The
 * helpers keep no state, apart from the shared PENDING marker.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class ResourceBase {
    /**
     * Unique marker object that is compared by identity, so no other value can be mistaken for it.
     */
    public static final Object PENDING = new Object();

    public static Object unwrap(Object state) {
        return state;
    }

    public static void check(boolean condition) {
        if (!condition) {
            // Throws with no message; callers only learn that the condition was false.
            throw new ArithmeticException();
        }
    }

    public static long checkNonNegative(long value, String name) {
        if (value < 0) {
            // The message is the name joined directly to the value, so name "count" with value -1
            // gives "count-1".
            throw new IllegalArgumentException(name + value);
        }
        return value;
    }

    public static int checkNonnegative(int value, String name) {
        return (int) checkNonNegative(value, name);
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Object[] copyToArray(Collection items) {
        return items.toArray(new Object[items.size()]);
    }

    public static Object[] copyToTypedArray(Collection items, Object[] array) {
        // The given array is reused when it is large enough. Otherwise Arrays.copyOf makes an
        // array of exactly items.size() with the same component type, so 3 items and a length-0
        // array give a new length-3 array.
        Object[] out = array.length >= items.size() ? array : Arrays.copyOf(array, items.size());
        int i = 0;
        for (Object item : items) {
            out[i++] = item;
        }
        // Follows the Collection.toArray(T[]) rule: with a length-5 array and 3 items, out[3]
        // becomes null and out[4] is left untouched.
        if (out.length > i) {
            out[i] = null;
        }
        return out;
    }

    /**
     * Returns a view rather than a copy. Each iterator() call snapshots the matching items at that
     * moment, and each size() call rescans the whole backing set.
     */
    public static Set filter(final Set set, final ValuePredicate predicate) {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // Because of the snapshot, changes to the backing set during iteration do not
                // affect this iterator.
                final ArrayList kept = new ArrayList();
                for (Object item : set) {
                    if (predicate.apply(item)) {
                        kept.add(item);
                    }
                }
                final Iterator it = kept.iterator();
                return new Iterator() {
                    Object last;

                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Object next() {
                        return last = it.next();
                    }

                    @Override
                    public void remove() {
                        set.remove(last);
                    }
                };
            }

            @Override
            public int size() {
                int n = 0;
                for (Object item : set) {
                    if (predicate.apply(item)) {
                        n++;
                    }
                }
                return n;
            }
        };
    }

    /**
     * Sums the element hashes with int wraparound on overflow and counts null as 0, so the result
     * does not depend on iteration order.
     */
    public static int setHash(Set set) {
        int hash = 0;
        for (Object item : set) {
            hash += item != null ? item.hashCode() : 0;
        }
        return hash;
    }

    /**
     * Each exception names the other half of the entry: a null key reports the value, and a null
     * value reports the key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException(String.valueOf(value));
        }
        if (value == null) {
            throw new NullPointerException(String.valueOf(key));
        }
    }

    /**
     * The context argument is not used. getUncaughtExceptionHandler falls back to the thread's
     * group when no handler is set.
     */
    public static void handleException(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
