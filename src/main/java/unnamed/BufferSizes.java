package unnamed;

/** Default capacity of a buffered channel. */
public final class BufferSizes {
    public static int capacity = 64;
}
