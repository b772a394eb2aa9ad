/*
 * Drains a pending request through a TaskScheduler. It acts only when this instance is the queue's
 * current target at index -1. In that case the pending back record is taken and cleared, and
 * either the host's fallback runnable runs or the owning TransactionManager handles the record.
 * The manager either finishes a pending record, executes generated ops when its callback is
 * enabled, or passes the request to its host's dispatcher. Afterwards the queue's events are set
 * to idle and busy is cleared. A dispatcher must be attached beforehand, otherwise drain raises an
 * assertion failure.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class RequestDispatcher {

    /**
     * Scheduler that drain works through; drain fails if it is null.
     */
    public TaskScheduler dispatcher;

    /**
     * When false, {@link #drain()} first hands this instance to the scheduler.
     */
    public boolean busy;

    /**
     * Hook with an empty body; subclasses may override it.
     */
    public void onStateChanged(boolean flag) {
    }

    public final void drain() {
        TaskScheduler scheduler = this.dispatcher;
        if (scheduler != null) {
            // Calls the scheduler's resolve only when busy is false. Busy is cleared at the end,
            // so the next drain calls resolve again.
            if (!this.busy) {
                scheduler.resolve(this, null);
            }
            BackStack state = scheduler.queue;
            SchedulerHost holder = scheduler.parent;
            // Only acts when this dispatcher is the current target and the index holds the -1
            // marker. Otherwise drain just clears busy.
            if (equals(state.currentTarget) && -1 == state.currentIndex) {
                BackRecord entry = state.current;
                if (entry == null) {
                    // Falls back to the record stored at index -1 when no current record is
                    // cached.
                    entry = state.recordAt(-1);
                }
                // Clears the current slot, index and target before handling, so the record is
                // consumed even if handling throws.
                state.current = null;
                state.currentIndex = 0;
                state.currentTarget = null;
                // With no record at all, the host's fallback runnable handles the request.
                if (entry == null) {
                    ((FallbackAction) holder.fallback).runnable.run();
                } else {
                    TransactionManager manager = (TransactionManager) entry.owner.host;
                    boolean loggable = TransactionManager.isLoggable(Log.DEBUG);
                    String tag = Habb89b46._se_v1("").intern();
                    if (loggable) {
                        Log.d(tag, Habb89b46._se_v1("").intern() + manager);
                    }
                    BackCallbackState callback = manager.backCallback;
                    ArrayList listeners = manager.listeners;
                    // Pending work is executed before pendingRecord is checked, so the branch
                    // taken reflects the state after that run.
                    manager.executePending(true);
                    if (manager.pendingRecord != null) {
                        if (!listeners.isEmpty()) {
                            // The LinkedHashSet drops duplicate targets and keeps their first-seen
                            // order.
                            Set targets = new LinkedHashSet<>(TransactionManager.collectTargets(manager.pendingRecord));
                            int size = listeners.size();
                            int i = 0;
                            while (i < size) {
                                Object listener = listeners.get(i);
                                i++;
                                // A non-null listener triggers a diagnostics failure. A null one
                                // does so only when at least one target exists; otherwise the loop
                                // moves on.
                                if (listener == null) {
                                    Iterator iterator = targets.iterator();
                                    if (!iterator.hasNext()) {
                                        continue;
                                    }
                                    iterator.next().getClass();
                                    Diagnostics.fail();
                                    return;
                                }
                                Diagnostics.fail();
                                return;
                            }
                        }
                        // Calling getClass on each operation throws if any entry is null.
                        ArrayList operations = manager.pendingRecord.operations;
                        int count = operations.size();
                        int j = 0;
                        while (j < count) {
                            Object operation = operations.get(j);
                            j++;
                            ((TransactionOp) operation).getClass();
                        }
                        Iterator controllers = TransactionManager.collectControllers(0, 1,
                                new ArrayList<>(Collections.singletonList(manager.pendingRecord))).iterator();
                        if (controllers.hasNext()) {
                            ((EffectController) controllers.next()).getClass();
                            if (TransactionManager.isLoggable(Log.DEBUG)) {
                                Log.d(tag, Habb89b46._se_v1("").intern());
                            }
                            throw null;
                        }
                        // Once the pending record is finished it is dropped, and the callback's
                        // enabled state is recomputed.
                        manager.pendingRecord = null;
                        manager.updateCallbackEnabled();
                        if (TransactionManager.isLoggable(Log.DEBUG)) {
                            Log.d(tag, Habb89b46._se_v1("").intern());
                            Log.d(tag, Habb89b46._se_v1("").intern() + callback.enabled
                                    + Habb89b46._se_v1("").intern() + manager);
                        }
                    } else if (callback.enabled) {
                        if (TransactionManager.isLoggable(Log.DEBUG)) {
                            Log.d(tag, Habb89b46._se_v1("").intern());
                        }
                        // With the callback enabled and no pending record, pending work runs again
                        // and ops are generated. Execution happens only when generateOps returns
                        // true.
                        manager.executePending(false);
                        manager.prepareExecution(true);
                        if (manager.generateOps(manager.tempRecords, manager.tempFlags)) {
                            manager.executingActions = true;
                            try {
                                manager.executeOps(manager.tempRecords, manager.tempFlags);
                            } finally {
                                // Runs in finally, so cleanup happens even when executeOps throws.
                                manager.cleanupExecution();
                            }
                        }
                        manager.updateCallbackEnabled();
                        // Removes every entry whose value is null from the active map, working
                        // through its values view.
                        manager.store.active.values().removeAll(Collections.singleton(null));
                    } else {
                        if (TransactionManager.isLoggable(Log.DEBUG)) {
                            Log.d(tag, Habb89b46._se_v1("").intern());
                        }
                        // With neither a pending record nor an enabled callback, the request goes
                        // to the host's dispatcher.
                        manager.host.getDispatcher().dispatch();
                    }
                }
                // Reached for every handled request, the fallback case included, and marks the
                // queue idle.
                state.events.update(null, DispatchStatus.IDLE);
            }
            this.busy = false;
            return;
        }
        // Reached only when no scheduler is attached.
        Assertions.fail(Habb89b46._se_v1("").intern());
    }
}
