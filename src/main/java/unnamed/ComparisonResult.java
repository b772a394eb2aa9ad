/*
 * An immutable comparison chain: START holds 0, and each step returns this once a result is set,
 * else the shared LESS or GREATER for its nonzero outcome.
 */
package unnamed;

/** A chain of comparisons: the first one that is not equal decides. */
public final class ComparisonResult {
    public static final ComparisonResult START = new ComparisonResult(0);
    public static final ComparisonResult LESS = new ComparisonResult(-1);
    public static final ComparisonResult GREATER = new ComparisonResult(1);

    public final int result;

    public ComparisonResult(int result) {
        this.result = result;
    }

    public ComparisonResult next(int comparison) {
        // Once the result is nonzero, later comparisons are ignored; e.g. START.compareInts(1,
        // 2).compareInts(5, 3) stays LESS, and result() gives -1.
        if (result != 0 || comparison == 0) {
            return this;
        }
        return comparison < 0 ? LESS : GREATER;
    }

    public ComparisonResult compareInts(int left, int right) {
        return next(Integer.compare(left, right));
    }

    public ComparisonResult compareFalseFirst(boolean left, boolean right) {
        return next(Boolean.compare(left, right));
    }

    public ComparisonResult compareTrueFirst(boolean left, boolean right) {
        // The arguments are swapped so true sorts before false: compareTrueFirst(true, false)
        // yields LESS.
        return next(Boolean.compare(right, left));
    }

    public ComparisonResult compareWithOrder(int left, int right, SortOrder order) {
        return next(order.compare(left, right));
    }

    public ComparisonResult compareWithOrder(boolean left, boolean right, SortOrder order) {
        return next(order.compare(left, right));
    }

    public int result() {
        return result;
    }
}
