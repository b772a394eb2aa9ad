/*
 * Keeps a set of registered back-event receivers and registers each one only once with a
 * BackStack. resolve starts a back gesture on that stack, but only when the stack sits at index 0.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.util.LinkedHashSet;

public final class TaskScheduler {
	public final SchedulerHost parent;
	public final BackStack queue;
	public final LinkedHashSet pendingTasks;
	public final LinkedHashSet enqueuedTasks;

	public TaskScheduler(SchedulerHost parent) {
		this.parent = parent;
		this.queue = new BackStack();
		new LinkedHashSet<>();
		this.pendingTasks = new LinkedHashSet();
		this.enqueuedTasks = new LinkedHashSet();
	}

	public final void enqueue(RequestDispatcher listener) {
		// The set's add returns false for a duplicate, so a listener is registered once, with the
		// default priority -1.
		if (enqueuedTasks.add(listener)) {
			queue.register(this, listener, -1);
		}
	}

	public final void enqueueWithPriority(BackTarget owner, int priority) {
		// Accepts only priority 0 or 1; a priority of 2, for example, is reported through
		// Diagnostics.fail and nothing is registered.
		if (!(priority != 1)
				|| !(priority != 0)) {
			if (enqueuedTasks.add(owner)) {
				queue.register(this, owner, priority);
			}
		} else {
			Diagnostics.fail(ConfigUtil.describe(
					priority,
					Habb89b46._se_v1("")
							.intern()));
		}
	}

	public final void resolve(final RequestDispatcher requester,
			final BackEventData payload) {
		final BackStack queue = this.queue;

		// Acts only when the current index is 0, then moves to index -1 with the record found
		// there and the requester as target.
		if (queue.currentIndex == 0) {
			final BackRecord entry = queue.recordAt(-1);
			queue.current = entry;
			queue.currentIndex = -1;
			queue.currentTarget = requester;
			// Without a payload the stack state still changes, but no transaction is started and
			// no progress event is sent.
			if (payload != null) {
				if (entry != null) {
					final TransactionManager manager = (TransactionManager) entry.owner.host;
					if (TransactionManager.isLoggable(Log.DEBUG)) {
						Log.d(Habb89b46._se_v1("")
								.intern(),
								new StringBuilder(Habb89b46
										._se_v1("").intern()).append(manager)
										.toString());
					}
					// The owning transaction manager is started and given an ExecutionListener
					// before the progress event is published.
					manager.start();
					manager.attach(new ExecutionListener(manager));
				}

				final EventSlot events = queue.events;
				events.getClass();
				events.update(null, new BackProgressEvent(payload));
			}
		}
	}
}
