package unnamed;

/** Where the audio plugin's media button events go. */
public interface MediaButtonSink {
}
