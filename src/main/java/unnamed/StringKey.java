/*
 * Wraps a String so keys compare by content through Checks.areEqual and print as the raw string.
 */
package unnamed;

public final class StringKey {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StringKey) {
            String otherValue = ((StringKey) other).value;
            return Checks.areEqual(this.value, otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The value must be non-null here, or hashing throws NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
