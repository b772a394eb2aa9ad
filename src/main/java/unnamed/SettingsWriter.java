package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A preferences snapshot that can be written: its values by key. */
public class SettingsWriter {
    public final Map values = new LinkedHashMap();

    public Map getValues() {
        return values;
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
