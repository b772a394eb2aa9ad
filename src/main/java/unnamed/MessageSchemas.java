/*
 * Bundles a message's schema info with the runtime pieces used to encode and decode it: field
 * encoders, list codecs, unknown-field handling, extensions and maps. newSchema is a factory that
 * returns a new instance typed as MessageInput, and every field is final and set once.
 */
package unnamed;

/** The schema of a message built from its info and the runtime's parts. */
public final class MessageSchemas implements MessageInput {
    /**
     * A zero-length array has no slots to change, so one shared instance can stand in for any
     * empty int array.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public final SchemaInfo info;
    public final FieldEncoderSet instances;
    public final FieldCodecSet lists;
    public final FactoryType unknownFields;
    public final Descriptor extensions;
    public final MapSchema maps;

    public MessageSchemas(SchemaInfo info, FieldEncoderSet instances, FieldCodecSet lists, FactoryType unknownFields, Descriptor extensions, MapSchema maps) {
        this.info = info;
        this.instances = instances;
        this.lists = lists;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.maps = maps;
    }

    public static MessageInput newSchema(SchemaInfo info, FieldEncoderSet instances, FieldCodecSet lists, FactoryType unknownFields, Descriptor extensions, MapSchema maps) {
        return new MessageSchemas(info, instances, lists, unknownFields, extensions, maps);
    }
}
