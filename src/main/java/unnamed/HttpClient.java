package unnamed;

import java.nio.ByteBuffer;

// The binary messenger surface of DartExecutor, used by the message channels.
public interface HttpClient {
  void setHandler(String channel, Config handler);

  void setHandlerWithCallback(String channel, Config handler, UriHelper taskQueue);

  UriHelper makeTaskQueue(ConstantsHolder options);

  void send(String channel, ByteBuffer message);

  void sendWithReply(String channel, ByteBuffer message, ReplyCallback callback);
}
