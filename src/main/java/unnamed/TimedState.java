package unnamed;

// A cached night answer, valid until expiresAt (ms).
public final class TimedState {
    public long expiresAt;
    public boolean value;
}
