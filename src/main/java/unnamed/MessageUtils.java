package unnamed;

public abstract class MessageUtils {
  public static String buildMessage(String prefix, Throwable th, String message1, String message2) {
    return new StringBuilder(prefix).append(th).append(message1).append(message2).toString();
  }

  public static void addListener(Metadata metadata, TrackOutput output) {
    output.format(new ChannelConfig(metadata));
  }
}
