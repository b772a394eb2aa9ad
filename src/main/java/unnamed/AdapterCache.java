/*
 * Caches one schema adapter per message class in a concurrent map and builds it on the first
 * request. getAdapter looks up the class. On a miss it checks the class against the required base
 * type and reads the class's schema info from the reflector's factory. It then picks one of four
 * constructions by two tests: whether the info's flags include the 2 bit, and whether the class
 * extends ProtoMessage. The new adapter is published with putIfAbsent, so callers that race for
 * the same class all get one shared instance.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public final class AdapterCache {

    public final ConcurrentHashMap adapters = new ConcurrentHashMap<>();
    public static final AdapterCache INSTANCE = new AdapterCache();
    public final AttributesBuilderImpl reflector = new AttributesBuilderImpl(0);

    /**
     * A null messageClass is rejected first. Only a call that misses the map builds an adapter;
     * later calls for the same class return the cached one.
     */
    public final MessageInput getAdapter(Class messageClass) {
        NullChecks.checkNotNull(messageClass, StringDecoder._se_v1("").intern());
        ConcurrentHashMap map = this.adapters;
        MessageInput adapter = (MessageInput)map.get(messageClass);
        if (adapter == null) {
            AttributesBuilderImpl reflector = this.reflector;
            reflector.getClass();
            Class baseType = SchemaTypes.baseType;
            boolean messageSetFormat;
            // Classes that do not extend ProtoMessage must be assignable to SchemaTypes.baseType
            // when it is set; a null baseType skips the check. A mismatch raises an
            // illegal-argument error through ChannelCallbacks, and the return after it is reached
            // only if that call returns.
            if (!ProtoMessage.class.isAssignableFrom(messageClass)) {
                Class requiredType = SchemaTypes.baseType;
                if (requiredType != null && !requiredType.isAssignableFrom(messageClass)) {
                    ChannelCallbacks.throwIllegalArgument(StringDecoder._se_v1("").intern());
                    return null;
                }
            }

            SchemaInfo info = ((SchemaInfoFactory)reflector.schemaFactory).infoFor(messageClass);
            // A flags value with the 2 bit set selects the message-set form, built as a
            // MessageFactory from the info's default instance instead of a full schema.
            if ((info.flags & 2) == 2) {
                messageSetFormat = true;
            } else {
                messageSetFormat = false;
            }

            String missingRuntime = StringDecoder._se_v1("").intern();
            if (messageSetFormat) {
                if (ProtoMessage.class.isAssignableFrom(messageClass)) {
                    // ProtoMessage classes pair factoryB with descriptorA. Other classes pair
                    // factoryA with descriptorB, which must be non-null or an illegal-state error
                    // is raised with missingRuntime.
                    FactoryType factory = SchemaTypes.factoryB;
                    Descriptor descriptor = DescriptorSet.descriptorA;
                    MessageBase defaultInstance = info.defaultInstance;
                    adapter = new MessageFactory(factory, descriptor, defaultInstance);
                } else {
                    FactoryType factory = SchemaTypes.factoryA;
                    Descriptor descriptor = DescriptorSet.descriptorB;
                    if (descriptor == null) {
                        Log2.throwIllegalState(missingRuntime);
                        return null;
                    }

                    MessageBase defaultInstance = info.defaultInstance;
                    adapter = new MessageFactory(factory, descriptor, defaultInstance);
                }
            } else if (ProtoMessage.class.isAssignableFrom(messageClass)) {
                FieldEncoderSet encoders = FieldEncoder.PROTO_MESSAGE;
                FieldCodecSet codecs = FieldCodec.PROTO_MESSAGE;
                FactoryType factory = SchemaTypes.factoryB;
                Descriptor descriptor;
                // Syntax code 1 builds the schema without any descriptor; any other code uses
                // descriptorA.
                if (Log2Helper.code(info.syntax()) == 1) {
                    descriptor = null;
                } else {
                    descriptor = DescriptorSet.descriptorA;
                }

                MapSchema mapSchema = MapSchemas.PROTO_MESSAGE;
                if (!(info instanceof SchemaInfo)) {
                    int[] emptyOffsets = MessageSchemas.EMPTY_INT_ARRAY;
                    ChannelCallbacks.throwClassCast();
                    return null;
                }

                adapter = MessageSchemas.newSchema(info, encoders, codecs, factory, descriptor, mapSchema);
            } else {
                FieldEncoderSet encoders = FieldEncoder.GENERAL;
                FieldCodecSet codecs = FieldCodec.GENERAL;
                FactoryType factory = SchemaTypes.factoryA;
                Descriptor descriptor;
                // This is the same syntax test as the ProtoMessage branch, but here descriptorB is
                // required whenever a descriptor is used.
                if (Log2Helper.code(info.syntax()) == 1) {
                    descriptor = null;
                } else {
                    descriptor = DescriptorSet.descriptorB;
                    if (descriptor == null) {
                        Log2.throwIllegalState(missingRuntime);
                        return null;
                    }
                }

                MapSchema mapSchema = MapSchemas.GENERAL;
                if (!(info instanceof SchemaInfo)) {
                    int[] emptyOffsets = MessageSchemas.EMPTY_INT_ARRAY;
                    ChannelCallbacks.throwClassCast();
                    return null;
                }

                adapter = MessageSchemas.newSchema(info, encoders, codecs, factory, descriptor, mapSchema);
            }

            // Two threads can build adapters for one class at the same time. putIfAbsent keeps
            // whichever was stored first, and the losing thread returns that one and drops its
            // own, so every caller sees the same adapter.
            MessageInput existing = (MessageInput)map.putIfAbsent(messageClass, adapter);
            if (existing != null) {
                adapter = existing;
            }
        }

        return adapter;
    }
}
