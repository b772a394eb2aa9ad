package unnamed;

/** Value used when no context is given. */
public final class FallbackHolder {
    public static final Object fallback = new Object();
}
