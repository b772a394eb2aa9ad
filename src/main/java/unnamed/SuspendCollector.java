/*
 * Updates a shared value as a resumable suspending call. It locks a Mutex and checks that the
 * ClosedState is not closed. It then passes the sink's current value to a transform, writes a
 * changed result through the ChannelCoroutine, and stores it back in the sink. State that must
 * outlive a suspension is parked in the slots of an UpdateContinuation frame, whose label records
 * the step to resume at. Once the lock is held, both the normal return and a failure in the later
 * steps unlock it.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.coroutines.Continuation;

public final class SuspendCollector {
    public final Mutex mutex;
    public final ClosedState state;
    public final FileSystemNode sink;
    public final ChannelCoroutine channel;

    public SuspendCollector(Mutex mutex, ClosedState state, FileSystemNode sink, ChannelCoroutine channel) {
        this.mutex = mutex;
        this.state = state;
        this.sink = sink;
        this.channel = channel;
    }

    // Under the mutex: transforms the held value and writes it through the channel when it changed.
    public final Object collect(TransformBlock block, Continuation continuation) {
        try {
            SuspendTransform transform = block;
            UpdateContinuation frame;
            resolveFrame:
            {
                if (continuation instanceof UpdateContinuation) {
                    frame = (UpdateContinuation) continuation;
                    int label = frame.label;
                    if ((label & Integer.MIN_VALUE) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resolveFrame;
                    }
                }
                frame = new UpdateContinuation(this, continuation);
            }
            Object result = frame.result;
            // When a suspending call returns this marker, the method returns it too. It is entered
            // again later with the same frame and its result field filled.
            Object suspended = SuspendMarkers.getCOROUTINE_SUSPENDED();
            int label = frame.label;
            Mutex lock;
            Throwable error;
            failed:
            {
                FileSystemNode holder;
                unchanged:
                {
                    Object stored;
                    written:
                    {
                        ChannelCoroutine writer;
                        transformed:
                        {
                            ClosedState closeFlag;
                            // Label 0 is a fresh start. Label 1 resumes after the lock was
                            // acquired, 2 after the transform and 3 after the channel write. Any
                            // other label goes to Assertions.fail.
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label == 3) {
                                            stored = frame.third;
                                            holder = (FileSystemNode) frame.second;
                                            lock = (Mutex) frame.first;
                                            try {
                                                // A failed write surfaces here and takes the failure
                                                // path, which unlocks before rethrowing.
                                                kotlin.ResultKt.throwOnFailure(result);
                                                break written;
                                            } catch (Throwable e) {
                                                error = e;
                                                break failed;
                                            }
                                        }
                                        Assertions.fail(Habb89b46._se_v1("")
                                                .intern());
                                        return null;
                                    }
                                    writer = (ChannelCoroutine) frame.third;
                                    holder = (FileSystemNode) frame.second;
                                    lock = (Mutex) frame.first;
                                    try {
                                        kotlin.ResultKt.throwOnFailure(result);
                                        break transformed;
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                                writer = frame.fifth;
                                holder = frame.fourth;
                                closeFlag = (ClosedState) frame.third;
                                lock = (Mutex) frame.second;
                                transform = (SuspendTransform) frame.first;
                                kotlin.ResultKt.throwOnFailure(result);
                            } else {
                                kotlin.ResultKt.throwOnFailure(result);
                                // All five inputs are parked in the frame before the lock is
                                // tried, because a suspended lock resumes at label 1 and restores
                                // them from these slots.
                                frame.first = block;
                                lock = mutex;
                                frame.second = lock;
                                closeFlag = state;
                                frame.third = closeFlag;
                                holder = sink;
                                frame.fourth = holder;
                                writer = channel;
                                frame.fifth = writer;
                                frame.label = 1;
                                if (lock.lock(frame) == suspended) {
                                    return suspended;
                                }
                            }
                            try {
                                // The closed flag is read only while the lock is held. A closed
                                // state throws IllegalStateException, which takes the failure path
                                // and releases the lock.
                                if (closeFlag.closed) {
                                    String message = Habb89b46._se_v1("")
                                            .intern();
                                    throw new IllegalStateException(message);
                                }
                                Object current = holder.value;
                                frame.first = lock;
                                frame.second = holder;
                                frame.third = writer;
                                // Slots four and five are cleared, since the later steps need only
                                // the lock, the sink and the writer.
                                frame.fourth = null;
                                frame.fifth = null;
                                frame.label = 2;
                                result = transform.apply(current, frame);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            // When the transform returns a value that Checks.areEqual finds equal
                            // to the current one, nothing is written; for example, a current 5
                            // mapped to 5 returns 5 without touching the channel.
                            if (Checks.areEqual(result, holder.value)) {
                                break unchanged;
                            }
                            frame.first = lock;
                            frame.second = holder;
                            frame.third = result;
                            frame.label = 3;
                            // The sink is updated only after the write completes, so a failed
                            // write leaves the old value in place. The frame's third slot holds
                            // the result so that a resumed call can store it.
                            if (writer.write(result, false, frame) == suspended) {
                                return suspended;
                            }
                            stored = result;
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        holder.value = stored;
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                Object value;
                try {
                    // Read after any store, so the method returns the new value when one was
                    // written and the unchanged current value otherwise.
                    value = holder.value;
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                lock.unlock(null);
                return value;
            }
            lock.unlock(null);
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
