/*
 * A seek point that pairs a time in microseconds with a byte position, and compares by both
 * fields.
 */
package unnamed;

/** A seek point: a time and the byte position to read from. */
public final class Value {
    public final long timeUs;
    public final long position;

    public Value(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || Value.class != other.getClass()) {
            return false;
        }
        Value value = (Value) other;
        return this.timeUs == value.timeUs && this.position == value.position;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, so only its low 32 bits count: Value(1000000, 2) hashes to
        // 1000000 * 31 + 2 = 31000002. Equal values still hash equally because equals compares the
        // same two fields.
        return ((int) this.timeUs) * 31 + ((int) this.position);
    }

    @Override
    public String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
