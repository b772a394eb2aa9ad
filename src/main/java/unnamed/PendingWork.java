package unnamed;

/** Work waiting for a background looper thread. */
public final class PendingWork {
}
