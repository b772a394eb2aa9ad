/*
 * Carries messages between Dart and the platform through FlutterJNI. Incoming messages are matched
 * to the channel's handler under a lock and wrapped in a DispatchTask. The task runs on the
 * handler's task queue, or on the default queue when there is none. While the buffering flag is
 * on, messages for channels without a handler are held until setMessageHandlerWithQueue registers
 * one, and are then replayed. Outgoing messages get increasing reply ids, and their callbacks wait
 * in pendingReplies until handlePlatformMessageResponse completes them by id.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import apkmanager.stringen.v1.Habb89b46;

import io.flutter.embedding.engine.FlutterJNI;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlatformMessenger implements Messenger, PlatformMessageSink {
    public final AttributesBuilderImpl taskQueueFactory;
    public final FlutterJNI jni;

    /**
     * Guards the handlers and pendingMessages maps.
     */
    public final Object lock;
    public final HashMap handlers;
    public final HashMap pendingMessages;
    /**
     * Starts false; while it is true, messages for channels with no handler are buffered in
     * pendingMessages instead of being dispatched.
     */
    public final AtomicBoolean closed;

    public final HashMap pendingReplies;
    /**
     * Starts at 1 and grows by one for each outgoing message, with or without a callback.
     */
    public int nextReplyId;
    /**
     * Default queue for registrations made without a task queue and for messages with no handler.
     */
    public final TaskQueue taskQueue;
    /**
     * Maps each handle from makeTaskQueue to its queue; weak keys let the entry go once the handle
     * is unreachable.
     */
    public final WeakHashMap taskQueues;

    public PlatformMessenger(final FlutterJNI flutterJNI) {
        super();

        AttributesBuilderImpl factory = new AttributesBuilderImpl(25);
        // Queues made later by makeTaskQueue all run on this shared executor.
        factory.executor = (ExecutorService) RetryAction.getInstance().executor;

        this.handlers = new HashMap();
        this.pendingMessages = new HashMap();
        this.lock = new Object();
        this.closed = new AtomicBoolean(false);
        this.pendingReplies = new HashMap();
        this.nextReplyId = 1;
        this.taskQueue = new TaskQueue();
        this.taskQueues = new WeakHashMap();
        this.jni = flutterJNI;
        this.taskQueueFactory = factory;
    }

    public final void dispatchMessage(final String name, final ConfigPair registration, final ByteBuffer message, final int replyId, final long messageData) {
        StringBuilder label = new StringBuilder(Habb89b46._se_v1("").intern());

        State queue = null;
        // A null registration means no handler is set, yet the task is still dispatched on the
        // default queue.
        if (registration != null) {
            queue = registration.right;
        }

        label.append(name);
        label = new StringBuilder(Tracing.sectionName(label.toString()));
        // From Android Q the async section starts directly; older releases look up a Trace method
        // by reflection and cache it in TraceHelper. replyId serves as the section's cookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String sectionName = TraceHelper.limitLength(label.toString());
            AsyncTrace.beginAsyncSection(replyId, sectionName);
        } else {
            String sectionName = TraceHelper.limitLength(label.toString());
            String methodName = Habb89b46._se_v1("").intern();
            try {
                if (TraceHelper.asyncBeginMethod == null) {
                    Class[] parameterTypes = {Long.TYPE, String.class, Integer.TYPE};
                    TraceHelper.asyncBeginMethod = Trace.class.getMethod(methodName, parameterTypes);
                }

                Method method = TraceHelper.asyncBeginMethod;
                Object[] arguments = {TraceHelper.traceTag, sectionName, replyId};
                method.invoke(null, arguments);
            } catch (Exception failure) {
                // A tracing failure goes to handleError, and dispatch still goes ahead.
                TraceHelper.handleError(methodName, failure);
            }
        }

        // The task carries replyId and messageData so the handler side can answer this exact
        // message.
        DispatchTask task = new DispatchTask(this, name, replyId, registration, message, messageData);
        if (queue == null) {
            queue = this.taskQueue;
        }

        queue.dispatch(task);
    }

    @Override
    public final void handleMessageFromDart(String channel, ByteBuffer message, int replyId, long messageData) {
        ConfigPair registration;
        synchronized (this.lock) {
            registration = (ConfigPair) this.handlers.get(channel);
            // Kept for a later handler only while buffering is on; otherwise it gets the empty reply.
            if (registration == null && this.closed.get()) {
                List pending = (List) this.pendingMessages.get(channel);
                if (pending == null) {
                    pending = new ArrayList();
                    this.pendingMessages.put(channel, pending);
                }
                pending.add(new PendingMessage(message, replyId, messageData));
                return;
            }
        }
        // Dispatch runs outside the lock, so queue work does not hold it.
        this.dispatchMessage(channel, registration, message, replyId, messageData);
    }

    @Override
    public final void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
        // Removing the callback means a second response for the same id, or an unknown id, is
        // ignored.
        ReplyCallback callback = (ReplyCallback) this.pendingReplies.remove(replyId);
        if (callback != null) {
            callback.complete(reply);
        }
    }

    @Override
    public final void setMessageHandler(String channel, Config handler) {
        this.setMessageHandlerWithQueue(channel, handler, null);
    }

    @Override
    public final void setMessageHandlerWithQueue(String channel, Config handler, UriHelper taskQueue) {
        // A null handler unregisters the channel; any messages already buffered for it stay
        // buffered.
        if (handler == null) {
            synchronized (this.lock) {
                this.handlers.remove(channel);
                return;
            }
        }

        State queue = null;
        if (taskQueue != null) {
            // The handle must come from this messenger's makeTaskQueue; an unknown handle is
            // rejected as an illegal argument.
            queue = (State) this.taskQueues.get(taskQueue);
            if (queue == null) {
                ChannelCallbacks.throwIllegalArgument("");
                return;
            }
        }

        List pending = null;
        synchronized (this.lock) {
            ConfigPair registration = new ConfigPair(handler, queue);
            this.handlers.put(channel, registration);
            // Registering and taking the buffered list in one lock means no message can be
            // buffered for a channel that already has a handler.
            pending = (List) this.pendingMessages.remove(channel);
            if (pending == null) {
                return;
            }
        }

        // Buffered messages replay in arrival order, outside the lock, and the handler is looked
        // up again for each one.
        for (PendingMessage entry : (List<PendingMessage>) pending) {
            this.dispatchMessage(channel, (ConfigPair) this.handlers.get(channel), entry.message, entry.replyId, entry.messageData);
        }
    }

    @Override
    public final UriHelper makeTaskQueue(ConstantsHolder options) {
        AttributesBuilderImpl factory = this.taskQueueFactory;
        factory.getClass();
        ExecutorTaskQueue queue = new ExecutorTaskQueue((ExecutorService) factory.executor);
        UriHelper handle = new UriHelper();
        this.taskQueues.put(handle, queue);
        return handle;
    }

    @Override
    public final void send(String channel, ByteBuffer message) {
        this.sendWithReply(channel, message, null);
    }

    @Override
    public final void sendWithReply(String channel, ByteBuffer message, ReplyCallback callback) {
        // Each send opens a trace section named after the channel, which is closed on both the
        // normal path and the failure path.
        Tracing.beginSection(new StringBuilder(Habb89b46._se_v1("").intern()).append(channel).toString());
        try {
            int replyId = this.nextReplyId;
            // The id is used even when no callback is stored, so ids stay distinct across sends.
            this.nextReplyId = replyId + 1;
            if (callback != null) {
                this.pendingReplies.put(replyId, callback);
            }
            FlutterJNI flutterJNI = this.jni;
            // A null message goes out as an empty platform message; otherwise the buffer's current
            // position is passed with it.
            if (message == null) {
                flutterJNI.dispatchEmptyPlatformMessage(channel, replyId);
            } else {
                flutterJNI.dispatchPlatformMessage(channel, message, message.position(), replyId);
            }
        } catch (Throwable failure) {
            // End the trace section, keeping the original failure.
            try {
                Trace.endSection();
            } catch (Throwable endFailure) {
                failure.addSuppressed(endFailure);
            }
            throw failure;
        }
        Trace.endSection();
    }
}
