/*
 * Compares two comparables in natural order, or swaps the arguments when reversed, so comparing 1
 * with 2 gives a negative result for NATURAL and a positive one for REVERSED.
 */
package unnamed;

/** Natural or reversed order of comparable values. */
public final class SortOrder {
    public static final SortOrder NATURAL = new SortOrder(false);
    public static final SortOrder REVERSED = new SortOrder(true);

    public final boolean reversed;

    public SortOrder(boolean reversed) {
        this.reversed = reversed;
    }

    public int compare(Comparable left, Comparable right) {
        return reversed ? right.compareTo(left) : left.compareTo(right);
    }
}
