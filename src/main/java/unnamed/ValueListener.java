package unnamed;

/** Consumes the caption SEI of a sample at a time. */
public interface ValueListener {
    void consume(long timeUs, BitReader buffer);
}
