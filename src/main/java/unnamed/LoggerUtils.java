/*
 * warn logs under a tag the caller gives. resolve is a hand-written suspend function that returns
 * the first value a flow emits. It collects with a node whose callback stores the value and throws
 * FlowAbortException to stop the collection, and it catches only the abort that belongs to its own
 * call. The frame's mask holds the state, and its top bit flags a resume.
 */
package unnamed;

import android.util.Log;

import kotlin.coroutines.Continuation;

/** Warning log, and the first value of a flow (a suspend function; SuspendingContinuation is its frame). */
public final class LoggerUtils {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static Object resolve(Object flow, Continuation continuation) {
        SuspendingContinuation frame;
        // A frame with the top bit set is a resume of this call, so the bit is cleared and the
        // saved state reused; any other continuation gets a fresh frame at state 0.
        if (continuation instanceof SuspendingContinuation && (((SuspendingContinuation) continuation).mask & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) continuation;
            frame.mask -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(continuation);
        }
        Object result = frame.result;
        if (frame.mask == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // PENDING marks that nothing has been emitted yet.
            final FileSystemNode first = new FileSystemNode(ResourceBase.PENDING);
            frame.owner = first;
            frame.node = new SourceNode(0, value -> {
                first.value = value;
                // Throwing stops the collection after the first value; first tags the exception,
                // so an abort raised by another resolve call is rethrown.
                throw new FlowAbortException(first);
            });
            frame.mask = 1;
            try {
                if (((FlowProducer) flow).collect(frame.node, frame) == SuspendIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return SuspendIntrinsics.getCOROUTINE_SUSPENDED();
                }
            } catch (FlowAbortException e) {
                if (e.owner != first) {
                    throw e;
                }
            }
        } else if (frame.mask == 1) {
            // State 1 is a resume after a suspended collect, and the abort can arrive here as the
            // failed result.
            try {
                kotlin.ResultKt.throwOnFailure(result);
            } catch (FlowAbortException e) {
                if (e.owner != frame.owner) {
                    throw e;
                }
            }
        } else {
            throw new IllegalStateException();
        }
        // A flow that completes without emitting leaves PENDING in place, which is reported as
        // NoSuchElementException.
        if (frame.owner.value == ResourceBase.PENDING) {
            throw new java.util.NoSuchElementException();
        }
        return frame.owner.value;
    }
}
