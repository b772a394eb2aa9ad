package unnamed;

/** Holder of the channel buffer defaults; touching INSTANCE initialises BufferSizes. */
public final class BufferDefaults {
    public static final BufferDefaults INSTANCE = new BufferDefaults();
}
