/*
 * A result state that is always ready and never empty; asNonNull returns the same instance, so
 * nothing is converted.
 */
package unnamed;

public final class ConstantTrueResult extends ResultNode implements ResultState {
    @Override
    public final ConstantTrueResult asNonNull() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
