package unnamed;

/** RTSP message text. */
public final class MessageConstants {
    // ends each line of a message
    public static final String DELIMITER = "\r\n";
}
