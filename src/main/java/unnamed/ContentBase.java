package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

// Activity result registry: callbacks, saved pending results and parsed results, by key.
public class ContentBase {
    public final LinkedHashMap callbacks = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();
    public final LinkedHashMap parsedResults = new LinkedHashMap();

    public void unregister(String key) {
        callbacks.remove(key);
        parsedResults.remove(key);
        pendingResults.remove(key);
    }
}
