/*
 * A job that owns a channel, forwards sends to it, and closes it with the job's cause whenever the
 * job completes. awaitClose runs its block at once on an already-closed channel. Otherwise it
 * registers the block as a close handler and suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A producer coroutine: the channel closes when its block ends. */
public final class ProducerTask extends JobImpl implements ChannelProducer, CloseAwaiter {
    public final ChannelBuilder channel;

    public ProducerTask(TaskContext context, ChannelBuilder channel) {
        super(context);
        this.channel = channel;
    }

    @Override
    public final ChannelBuilder getChannel() {
        return channel;
    }

    @Override
    public final Object send(Object element, Continuation continuation) {
        return channel.send(element, continuation);
    }

    public final Object trySend(Object element) {
        return channel.trySend(element);
    }

    @Override
    protected final void onCompleted(Object state) {
        // Runs on every completion, so the channel's lifetime ends with the job's.
        channel.close(causeOf(state));
    }

    /** Suspends until the channel is closed, then runs block. */
    @Override
    public final Object awaitClose(Runnable block, Continuation continuation) {
        if (channel.isClosed()) {
            block.run();
            return Unit.INSTANCE;
        }
        // The handler runs block before resuming the caller, so the caller wakes only after block
        // has finished.
        channel.invokeOnClose(() -> {
            block.run();
            continuation.resumeWith(Unit.INSTANCE);
        });
        // The suspended marker makes the caller wait for resumeWith in the close handler.
        return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    }
}
