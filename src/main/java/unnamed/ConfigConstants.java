package unnamed;

/** An immutable list of strings, such as the lines of an RTSP message. */
public final class ConfigConstants extends ParcelList {
    public ConfigConstants(Object[] array, int size) {
        super(array, size);
    }
}
