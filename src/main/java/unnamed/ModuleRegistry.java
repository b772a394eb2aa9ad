package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.nio.ByteBuffer;

/** Message channel glue: kind 7 hands incoming messages to a channel's handler, kind 8 is the reply it gets. */
public final class ModuleRegistry implements Config, ComponentScope {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object format;

    public ModuleRegistry(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeBuffer(ByteBuffer message, BufferContext reply) {
        Dispatcher channel = (Dispatcher) this.first;
        try {
            ((BridgeCallback2) this.second).invoke(((RequestConfig) channel.tertiary).decode(message), new ModuleRegistry(8, channel, reply));
        } catch (RuntimeException e) {
            Log.e(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), e);
            reply.reply(null);
        }
    }

    /** Sends the encoded reply back to Dart. */
    public void reply(Object reply) {
        Dispatcher channel = (Dispatcher) this.first;
        ((BufferContext) this.second).reply((ByteBuffer) ((RequestConfig) channel.tertiary).encode(reply));
    }
}
