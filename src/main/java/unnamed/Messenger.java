/*
 * Sends messages to named channels, with or without awaiting a reply, and registers one handler
 * per channel, either directly or on a task queue built by makeTaskQueue.
 */
package unnamed;

import java.nio.ByteBuffer;

// The binary messenger surface of PlatformMessenger.
public interface Messenger {
  void setMessageHandler(String channel, Config handler);

  void setMessageHandlerWithQueue(String channel, Config handler, UriHelper taskQueue);

  UriHelper makeTaskQueue(ConstantsHolder options);

  void send(String channel, ByteBuffer message);

  void sendWithReply(String channel, ByteBuffer message, ReplyCallback callback);
}
