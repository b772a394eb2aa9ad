/*
 * buildMessage joins prefix, the cause's string form, separator and stack text in that order;
 * addListener wraps the metadata in a ChannelConfig and passes it to output.format.
 */
package unnamed;

public abstract class MessageUtils {
  public static String buildMessage(String prefix, Throwable cause, String separator, String stackTrace) {
    return new StringBuilder(prefix).append(cause).append(separator).append(stackTrace).toString();
  }

  public static void addListener(Metadata metadata, TrackOutput output) {
    output.format(new ChannelConfig(metadata));
  }
}
