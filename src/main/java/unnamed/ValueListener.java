package unnamed;

/** Consumes the caption SEI of a sample at a time. */
public interface ValueListener {
    void scheduleUpdate(long timeUs, BitReader buffer);
}
