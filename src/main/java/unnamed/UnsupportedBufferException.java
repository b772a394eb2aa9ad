package unnamed;

/** A buffer of the needed size cannot be given because the buffer mode allows no allocation. */
public final class UnsupportedBufferException extends RuntimeException {
    public UnsupportedBufferException(String message) {
        super(message);
    }
}
