package unnamed;

/** Listener of a media source's data transfers. */
public interface TransferListener {
}
