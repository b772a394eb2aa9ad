package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/** The reply to one message from Dart: it is sent to the engine once; null sends the empty response. */
public class BufferContext {
    public final FlutterJNI jni;
    public final int replyId;
    public final AtomicBoolean done = new AtomicBoolean(false);

    public BufferContext(FlutterJNI jni, int replyId) {
        this.jni = jni;
        this.replyId = replyId;
    }

    public void reply(ByteBuffer reply) {
        if (done.getAndSet(true)) {
            return;
        }
        if (reply == null) {
            jni.invokePlatformMessageEmptyResponseCallback(replyId);
        } else {
            jni.invokePlatformMessageResponseCallback(replyId, reply, reply.position());
        }
    }
}
