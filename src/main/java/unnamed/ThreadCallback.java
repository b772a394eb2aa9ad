package unnamed;

/** Callback of a background looper thread. */
public interface ThreadCallback {
}
