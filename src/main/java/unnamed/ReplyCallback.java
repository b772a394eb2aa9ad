package unnamed;

// Gets the reply to a message sent to Dart.
public interface ReplyCallback {
  void complete(Object reply);
}
