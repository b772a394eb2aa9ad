package unnamed;

/** A step of a 31-chained hash code. */
public final class HashUtils {
    /** (hash + value's hash code) * multiplier. */
    public static int combine(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
