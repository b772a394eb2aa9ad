/*
 * Declares a typed getter and setter for each value kind, plus clear, getAll and getKeys filtered
 * by an allow list; every call also takes an options object.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** The shared-preferences API that the Dart side calls through the plugin's channels. */
public interface Listener2 {
    void setBool(String key, boolean value, Object options);

    void setString(String key, String value, Object options);

    /**
     * Integers are set as a long and read back by getInt as a boxed Long.
     */
    void setInt(String key, long value, Object options);

    void setDouble(String key, double value, Object options);

    void setStringList(String key, List value, Object options);

    String getString(String key, Object options);

    Boolean getBool(String key, Object options);

    Double getDouble(String key, Object options);

    Long getInt(String key, Object options);

    List getStringList(String key, Object options);

    void clear(List allowList, Object options);

    Map getAll(List allowList, Object options);

    List getKeys(List allowList, Object options);
}
