package unnamed;

/** A state read under the coordinator, and whether the lock was held. */
public final class RetryResult {
    public final ResultState state;
    public final Boolean locked;

    public RetryResult(ResultState state, Boolean locked) {
        this.state = state;
        this.locked = locked;
    }
}
