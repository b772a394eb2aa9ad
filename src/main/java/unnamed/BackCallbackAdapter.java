/*
 * Implements Android's predictive back callback and routes each of the four back events by `kind`.
 * Kind 0 forwards events to an engine channel reached through a `ControllerHolder`. Every other
 * kind drives a `RequestDispatcher` together with its scheduler's back stack. For kind 0, each
 * event asks the holder whether it can handle a method name, then sends that name with a converted
 * `BackEvent` (start, progress) or with no argument (invoked, cancelled). For other kinds, the
 * dispatcher's `busy` flag links the calls: `onBackStarted` resolves the entry and sets it,
 * `onBackProgressed` acts only while it is set, and `onBackCancelled` clears the stack's current
 * record and resets it.
 */
package unnamed;

import android.util.Log;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class BackCallbackAdapter implements OnBackAnimationCallback {

    /**
     * Chooses the branch in every callback: 0 expects `target` to be a `ControllerHolder`, and any
     * other value expects a `RequestDispatcher`. A mismatched pair fails with a
     * `ClassCastException` on the first callback.
     */
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 sends the method with no payload; any other kind hands the whole event to the
     * dispatcher's `drain()`.
     */
    public final void onBackInvoked() {
        switch (kind) {
            case 0: {
                ControllerHolder holder = (ControllerHolder) target;
                String method = Habb89b46._se_v1("").intern();
                // When `canHandle` returns false, the event is dropped without any log.
                if (holder.canHandle(method)) {
                    ControllerDelegate delegate = holder.delegate;
                    delegate.checkState();
                    EngineHandle engine = delegate.engine;
                    // With no engine attached there is nothing to send to, so the event is logged
                    // at warn level and dropped, not queued.
                    if (engine != null) {
                        engine.backChannel.channel.send(method, null, null);
                    } else {
                        Log.w(Habb89b46._se_v1("").intern(),
                                Habb89b46._se_v1("").intern());
                    }
                }
                return;
            }
            default: {
                ((RequestDispatcher) target).drain();
                return;
            }
        }
    }

    public final void onBackProgressed(BackEvent ev) {
        switch (kind) {
            case 0: {
                ControllerHolder holder = (ControllerHolder) target;
                String method = Habb89b46._se_v1("").intern();
                if (holder.canHandle(method)) {
                    ControllerDelegate delegate = holder.delegate;
                    delegate.checkState();
                    EngineHandle engine = delegate.engine;
                    if (engine != null) {
                        engine.backChannel.channel.send(method, BackEventConverter.convert(ev), null);
                    } else {
                        Log.w(Habb89b46._se_v1("").intern(),
                                Habb89b46._se_v1("").intern());
                    }
                }
                return;
            }
            default: {
                RequestDispatcher entry = (RequestDispatcher) target;
                // The null check comes before mapping, so `BackEventMapper` never receives null.
                if (ev == null) {
                    throw new NullPointerException();
                }
                BackEventData mapped = BackEventMapper.map(ev);
                TaskScheduler scheduler = entry.dispatcher;
                // Without a scheduler nothing can be delivered; the method warns and returns,
                // leaving `busy` unchanged.
                if (scheduler == null) {
                    Log2.warn(Habb89b46._se_v1("").intern());
                    return;
                }
                // `busy` is set only in `onBackStarted`, so progress arriving before any start is
                // ignored.
                if (entry.busy) {
                    BackStack stack = scheduler.queue;
                    // Acts only when this entry is the stack's current target and `currentIndex`
                    // is -1, the same test `onBackCancelled` uses before clearing that state.
                    if (entry.equals(stack.currentTarget) && -1 == stack.currentIndex) {
                        BackRecord rec = stack.current;
                        // Falls back to `recordAt(-1)` when no record is cached in `current`.
                        if (rec == null) {
                            rec = stack.recordAt(-1);
                        }
                        if (rec != null) {
                            CallbackOwner owner = rec.owner;
                            float progress = mapped.progress;
                            TransitionHost host = (TransitionHost) owner.host;
                            boolean loggable = TransitionHost.isLoggable(Log.VERBOSE);
                            String tag = Habb89b46._se_v1("").intern();
                            if (loggable) {
                                Log.v(tag, new StringBuilder(Habb89b46._se_v1("").intern()).append(host).toString());
                            }
                            // With a pending record, progress goes first to controllers, then to
                            // the first listener. Only when both are empty does it fall through to
                            // the event slot.
                            if (host.pendingRecord != null) {
                                Iterator controllers = TransitionHost.collectControllers(0, 1,
                                        new ArrayList<>(Collections.singletonList(host.pendingRecord))).iterator();
                                if (controllers.hasNext()) {
                                    ((EffectController) controllers.next()).getClass();
                                    if (TransitionHost.isLoggable(Log.VERBOSE)) {
                                        Log.v(tag, new StringBuilder(Habb89b46._se_v1("").intern()).append(progress).toString());
                                    }
                                    new ArrayList<>();
                                    // Reaching a controller here always ends in a NullPointerException.
                                    throw null;
                                }
                                // Only the first listener is touched, and `notifyProgress` is
                                // called without the progress value.
                                Iterator listeners = host.listeners.iterator();
                                if (listeners.hasNext()) {
                                    listeners.next().getClass();
                                    ProgressNotifier.notifyProgress();
                                    return;
                                }
                            }
                        }
                        // Reached when there is no record, no pending record, or neither
                        // controllers nor listeners. It publishes a new `BackProgressEvent`
                        // wrapping the mapped data.
                        EventSlot events = stack.events;
                        BackProgressEvent evt = new BackProgressEvent(mapped);
                        if (events == null) {
                            throw new NullPointerException();
                        }
                        events.update(null, evt);
                    }
                }
                return;
            }
        }
    }

    public final void onBackStarted(BackEvent ev) {
        switch (kind) {
            case 0: {
                ControllerHolder holder = (ControllerHolder) target;
                String method = Habb89b46._se_v1("").intern();
                if (holder.canHandle(method)) {
                    ControllerDelegate delegate = holder.delegate;
                    delegate.checkState();
                    EngineHandle engine = delegate.engine;
                    if (engine != null) {
                        engine.backChannel.channel.send(method, BackEventConverter.convert(ev), null);
                    } else {
                        Log.w(Habb89b46._se_v1("").intern(),
                                Habb89b46._se_v1("").intern());
                    }
                }
                return;
            }
            default: {
                RequestDispatcher entry = (RequestDispatcher) target;
                if (ev == null) {
                    throw new NullPointerException();
                }
                BackEventData data = BackEventMapper.map(ev);
                TaskScheduler scheduler = entry.dispatcher;
                if (scheduler == null) {
                    Log2.warn(Habb89b46._se_v1("").intern());
                    return;
                }
                // The guard makes resolving happen once per gesture. Two starts in a row: the
                // first resolves and sets `busy`, and the second does nothing until
                // `onBackCancelled` resets it.
                if (!entry.busy) {
                    scheduler.resolve(entry, data);
                    entry.busy = true;
                }
                return;
            }
        }
    }

    public final void onBackCancelled() {
        switch (kind) {
            case 0: {
                ControllerHolder holder = (ControllerHolder) target;
                String method = Habb89b46._se_v1("").intern();
                if (holder.canHandle(method)) {
                    ControllerDelegate delegate = holder.delegate;
                    delegate.checkState();
                    EngineHandle engine = delegate.engine;
                    if (engine != null) {
                        engine.backChannel.channel.send(method, null, null);
                    } else {
                        Log.w(Habb89b46._se_v1("").intern(),
                                Habb89b46._se_v1("").intern());
                    }
                }
                return;
            }
            default: {
                RequestDispatcher entry = (RequestDispatcher) target;
                TaskScheduler scheduler = entry.dispatcher;
                if (scheduler == null) {
                    Log2.warn(Habb89b46._se_v1("").intern());
                    return;
                }
                // If no start was seen, the entry is still resolved, with null data, before
                // cancelling.
                if (!entry.busy) {
                    scheduler.resolve(entry, null);
                }
                BackStack queue = scheduler.queue;
                if (queue == null) {
                    throw new NullPointerException();
                }
                if (entry.equals(queue.currentTarget) && -1 == queue.currentIndex) {
                    BackRecord rec = queue.current;
                    if (rec == null) {
                        rec = queue.recordAt(-1);
                    }
                    // The stack fields are cleared before `rec.cancel()`, so the stack no longer
                    // points at this entry even if `cancel` throws. Since `currentIndex` becomes
                    // 0, the -1 test fails until it is set again.
                    queue.current = null;
                    queue.currentIndex = 0;
                    queue.currentTarget = null;
                    if (rec != null) {
                        rec.cancel();
                    }
                    EventSlot events = queue.events;
                    BackCancelledEvent evt = BackCancelledEvent.INSTANCE;
                    if (events == null) {
                        throw new NullPointerException();
                    }
                    // Publishes the shared `BackCancelledEvent` singleton, not a new object.
                    events.update(null, evt);
                }
                // Reset on every path past the scheduler check, so the next `onBackStarted`
                // resolves again.
                entry.busy = false;
                return;
            }
        }
    }
}
