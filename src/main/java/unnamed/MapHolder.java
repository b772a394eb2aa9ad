/*
 * Store variant that keeps its entries in an insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder extends AbstractStore {
    public final LinkedHashMap entries = new LinkedHashMap();
}
