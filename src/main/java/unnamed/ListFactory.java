/*
 * Offers four names for one operation. Each returns a new mutable ArrayList that holds the given
 * items in order, so the caller may add or remove items freely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    public static List of(Object... items) {
        return asList(items);
    }

    public static List asList(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static List listOf(Object... items) {
        return asList(items);
    }

    public static List build(Object... items) {
        return asList(items);
    }
}
