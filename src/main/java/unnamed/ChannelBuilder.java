/*
 * Keeps a bounded LinkedList buffer, a queue of suspended receivers, and a queue of parked senders
 * stored as element and continuation pairs. A send goes to the oldest waiting receiver, else into
 * the buffer, else it parks. A receive takes from the buffer and refills it from the oldest parked
 * sender, else takes directly from a sender, else suspends. close wakes receivers with CLOSED and
 * runs the close handlers once. No member takes a lock.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A buffered channel (capacity 0 is a rendezvous, Integer.MAX_VALUE unlimited). trySend gives Unit
 * when the element was taken, a Failure when the channel is closed, Closed.FAILED when it is full.
 * Waiting receivers and senders are resumed in place.
 */
public class ChannelBuilder {
    public static final Object SHARED = new Object();
    /** What receiveCatching returns once the channel is closed and empty. */
    public static final Object CLOSED = new Object();

    public final int capacity;
    public final LinkedList buffer = new LinkedList();
    public final ArrayDeque receivers = new ArrayDeque();
    public final ArrayDeque senders = new ArrayDeque();
    public final ArrayList closeHandlers = new ArrayList();
    public boolean closed;
    public Throwable closeCause;

    public ChannelBuilder(int capacity) {
        this.capacity = capacity;
    }

    public Object trySend(Object element) {
        if (closed) {
            return new Failure(closeCause, false);
        }
        // Receivers queue only after finding the buffer empty, so a waiting one means nothing is
        // buffered, and handing the element straight over keeps order.
        Continuation receiver = (Continuation) receivers.poll();
        if (receiver != null) {
            receiver.resumeWith(element);
            return Unit.INSTANCE;
        }
        // With capacity 0 this never holds, so a rendezvous send succeeds only when a receiver is
        // already waiting.
        if (buffer.size() < capacity) {
            buffer.add(element);
            return Unit.INSTANCE;
        }
        return Closed.FAILED;
    }

    public Object send(Object element, Continuation continuation) {
        Object result = trySend(element);
        if (result instanceof Failure) {
            throw JobImpl.sneaky(getClosedException());
        }
        // When full, the pair is parked until receiveCatching takes the element and resumes the
        // sender with Unit.
        if (result instanceof Closed) {
            senders.add(new Object[] {element, continuation});
            return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        }
        return Unit.INSTANCE;
    }

    /** Adds the element, dropping the oldest buffered one when full. */
    public final Object sendDropOldest(Object element) {
        if (closed) {
            return new Failure(closeCause, false);
        }
        Continuation receiver = (Continuation) receivers.poll();
        if (receiver != null) {
            receiver.resumeWith(element);
            return Unit.INSTANCE;
        }
        // When the buffer is full the oldest element is discarded, e.g. capacity 2 holding [a, b]
        // becomes [b, c] after sending c.
        if (buffer.size() >= capacity) {
            buffer.poll();
        }
        buffer.add(element);
        return Unit.INSTANCE;
    }

    public boolean isBlocking() {
        return false;
    }

    public final Throwable getClosedException() {
        return closeCause != null ? closeCause : new ChannelClosedError(Habb89b46._se_v1("").intern());
    }

    public final boolean isClosed() {
        return closed;
    }

    /**
     * Repeat calls return false, so wake-ups and handlers happen only once; parked senders stay
     * queued.
     */
    public final boolean close(Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        closeCause = cause;
        Continuation receiver;
        while ((receiver = (Continuation) receivers.poll()) != null) {
            receiver.resumeWith(CLOSED);
        }
        // The handlers are copied and the list cleared before running, so a handler that calls
        // invokeOnClose runs its handler at once instead of changing the list mid-loop.
        ArrayList handlers = new ArrayList(closeHandlers);
        closeHandlers.clear();
        for (Object handler : handlers) {
            ((Runnable) handler).run();
        }
        return true;
    }

    public final void invokeOnClose(Runnable handler) {
        if (closed) {
            handler.run();
        } else {
            closeHandlers.add(handler);
        }
    }

    /** The next element, CLOSED once closed and empty, or the suspended marker. */
    public final Object receiveCatching(Continuation continuation) {
        if (!buffer.isEmpty()) {
            Object element = buffer.poll();
            // Taking one element frees a slot, so the oldest parked sender's element joins the
            // buffer tail and that sender resumes.
            Object[] sender = (Object[]) senders.poll();
            if (sender != null) {
                buffer.add(sender[0]);
                ((Continuation) sender[1]).resumeWith(Unit.INSTANCE);
            }
            return element;
        }
        Object[] sender = (Object[]) senders.poll();
        if (sender != null) {
            ((Continuation) sender[1]).resumeWith(Unit.INSTANCE);
            return sender[0];
        }
        // Checked after the parked senders, so elements parked before close are still delivered.
        if (closed) {
            return CLOSED;
        }
        // The continuation resumes on a later send or on close.
        receivers.add(continuation);
        return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    }

    /** The next element; suspends while the channel is empty, throws once it is closed. */
    public static Object receive(ChannelBuilder channel, Continuation continuation) {
        // Wrapping the continuation lets a receiver that close wakes later fail with the close
        // error, just as an immediate CLOSED result throws here.
        Object element = channel.receiveCatching(new ReceiveContinuation(channel, continuation));
        if (element == CLOSED) {
            throw JobImpl.sneaky(channel.getClosedException());
        }
        return element;
    }

    /** Resumes a receive: the closed marker becomes the channel's close error. */
    static final class ReceiveContinuation implements Continuation {
        final ChannelBuilder channel;
        final Continuation delegate;

        ReceiveContinuation(ChannelBuilder channel, Continuation delegate) {
            this.channel = channel;
            this.delegate = delegate;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result == CLOSED ? ResultKt.createFailure(channel.getClosedException()) : result);
        }
    }
}
