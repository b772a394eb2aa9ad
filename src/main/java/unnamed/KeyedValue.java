/*
 * Immutable pairing of a string key with an integer index, plus two field-name constants.
 */
package unnamed;

public final class KeyedValue {
    public static final String FIELD_DATA;
    public static final String FIELD_INDEX;
    public final String key;
    public final int index;

    static {
        String hexValue = HexUtils.TEXT;
        // Base-36 renderings of 0 and 1, so FIELD_INDEX is "0" and FIELD_DATA is "1".
        FIELD_INDEX = Integer.toString(0, 36);
        FIELD_DATA = Integer.toString(1, 36);
    }

    public KeyedValue(String key, int index) {
        this.key = key;
        this.index = index;
    }
}
