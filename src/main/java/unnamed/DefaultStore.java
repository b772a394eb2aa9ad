/*
 * Hands every encode and decode to an IntConfig codec that is created with the same kind.
 */
package unnamed;

import java.nio.ByteBuffer;

/** The default pigeon codec: the standard message codec. */
public class DefaultStore implements Store {
    public final int kind;
    public final IntConfig codec;

    public DefaultStore(int kind) {
        this.kind = kind;
        this.codec = new IntConfig(kind);
    }

    public DefaultStore(int kind, PermissionChecker instances) {
        this(kind);
        // The codec's instances are set only after it is built, so they are present only on stores
        // made with this constructor.
        this.codec.instances = instances;
    }

    @Override
    public Object encode(Object message) {
        return this.codec.encode(message);
    }

    @Override
    public Object decode(ByteBuffer message) {
        return this.codec.decode(message);
    }
}
