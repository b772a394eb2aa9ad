/*
 * Holds a failure flag, an error and a value, all fixed at construction.
 */
package unnamed;

public final class Outcome {
    public final boolean isFailure;
    public final Throwable error;
    public final Object value;

    public Outcome(boolean isFailure, Throwable error, Object value) {
        this.isFailure = isFailure;
        this.error = error;
        this.value = value;
    }
}
