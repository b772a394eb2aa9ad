package unnamed;

import java.nio.ByteBuffer;

/** Decodes Dart's reply to a channel message and hands it to the typed callback. */
public final class ResultForwarder implements ReplyCallback {
    public final int kind;
    public final Dispatcher channel;
    public final ResultCallback6 callback;

    public ResultForwarder(int kind, Dispatcher channel, ResultCallback6 callback) {
        this.kind = kind;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void complete(Object reply) {
        this.callback.onResult(((RequestConfig) this.channel.tertiary).decode((ByteBuffer) reply));
    }
}
