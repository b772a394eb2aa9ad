/*
 * Records the error of a failed store read together with an int version.
 */
package unnamed;

/** A store whose read failed. */
public final class FailedState implements ResultState {
    public final Throwable error;
    public final int version;

    public FailedState(Throwable error, int version) {
        this.error = error;
        this.version = version;
    }
}
