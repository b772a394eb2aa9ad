/*
 * Holds ViewModels in a map that keeps its keys in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

// ViewModels by key.
public class ViewModelStoreCompat {
    public final LinkedHashMap map = new LinkedHashMap();
}
