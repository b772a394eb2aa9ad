package unnamed;

/** The schema of a message-set message: its unknown fields, extensions and default instance. */
public final class MessageFactory implements MessageInput {
    public final FactoryType unknownFields;
    public final Descriptor extensions;
    public final MessageBase defaultInstance;

    public MessageFactory(FactoryType unknownFields, Descriptor extensions, MessageBase defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }
}
