package unnamed;

/** Shared byte constants of the MP4 metadata parser. */
public final class ByteConstants {
    public static final byte[] VALUES = new byte[0];
}
