package unnamed;

/** Data read by a store: the value, its hash and the version it was read at. */
public final class Emission implements ResultState {
    public final int hash;
    public final int token;
    public final Object value;

    public Emission(int hash, int token, Object value) {
        this.hash = hash;
        this.token = token;
        this.value = value;
    }
}
