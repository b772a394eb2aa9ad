package unnamed;

/** A key that a map builder was given twice, with both of its values. */
public final class PendingError {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public PendingError(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public IllegalArgumentException toException() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + firstValue + " and "
                + key + "=" + secondValue);
    }
}
