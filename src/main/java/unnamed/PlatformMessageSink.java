package unnamed;

import java.nio.ByteBuffer;

// What the engine hands to the app: messages from Dart and Dart's replies.
public interface PlatformMessageSink {
  void handleMessageFromDart(String channel, ByteBuffer message, int replyId, long messageData);

  void handlePlatformMessageResponse(int replyId, ByteBuffer reply);
}
