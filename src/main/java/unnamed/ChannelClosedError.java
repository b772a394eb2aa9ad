package unnamed;

/** Thrown by a send on a closed channel. */
public final class ChannelClosedError extends IllegalStateException {
    public ChannelClosedError(String message) {
        super(message);
    }
}
