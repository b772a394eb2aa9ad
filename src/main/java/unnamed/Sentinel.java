package unnamed;

/** A store that was never read. */
public final class Sentinel implements ResultState {
    public static final Sentinel INSTANCE = new Sentinel(null);

    public final Throwable error;

    public Sentinel(Throwable error) {
        this.error = error;
    }
}
