/*
 * Holds a rational as two longs. toString prints numerator/denominator, for example 72/1, without
 * reducing it.
 */
package unnamed;

/** An EXIF rational. */
public class Fraction {
    public final long numerator;
    public final long denominator;

    public Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
