package unnamed;

/** The encryption data of a sample, held next to its buffer. */
public final class ByteHolder {
}
