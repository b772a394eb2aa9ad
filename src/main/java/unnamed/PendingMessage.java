package unnamed;

import java.nio.ByteBuffer;

// A message from Dart kept until a handler registers on its channel.
public final class PendingMessage {
  public final ByteBuffer message;
  public final int replyId;
  public final long messageData;

  public PendingMessage(ByteBuffer message, int replyId, long messageData) {
    this.message = message;
    this.replyId = replyId;
    this.messageData = messageData;
  }
}
