package unnamed;

/** The serialization schema of one message class. */
public interface MessageInput {
}
