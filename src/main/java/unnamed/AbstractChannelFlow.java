/*
 * Base for flows configured by a context, a capacity and an overflow mode, whose subclasses push
 * values into a ChannelProducer through produce; SuspendTaskRunner's id 1 body is what calls
 * produce. collect runs a CoroutineTask for the collector and this flow on a ScopeContinuation
 * that shares the caller's context.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class AbstractChannelFlow implements DataFlow {
    public final int capacity;
    public final TaskContext context;
    public final OverflowMode onBufferOverflow;

    public AbstractChannelFlow(TaskContext context, int capacity, OverflowMode overflowPolicy) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = overflowPolicy;
    }

    public abstract Object produce(ChannelProducer channelProducer, Continuation continuation);

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        TaskContext taskContext = this.context;
        // Each setting is listed behind a constant prefix only when it differs from its default
        // (StartMode.EMPTY, capacity -3, OverflowMode.DEFAULT), so a flow with all three defaults
        // prints as its class name and empty brackets.
        if (taskContext != StartMode.EMPTY) {
            arrayList.add(Habb89b46._se_v1("\u51cb}\u30ea\uff8b\u51cdj\u30f0\uffc2").intern() + taskContext);
        }
        int capacity = this.capacity;
        if (capacity != -3) {
            arrayList.add(Habb89b46._se_v1("\u51cbs\u30f4\uff9e\u51cb{\u30f0\uff86\u5195").intern() + capacity);
        }
        OverflowMode overflowPolicy = this.onBufferOverflow;
        if (overflowPolicy != OverflowMode.DEFAULT) {
            arrayList.add(Habb89b46._se_v1("\u51c7|\u30c6\uff8a\u51cet\u30e1\uff8d\u51e7d\u30e1\uff8d\u51ce~\u30eb\uff88\u5195").intern() + overflowPolicy);
        }
        return getClass().getSimpleName() + '[' + StringUtils.join(arrayList, Habb89b46._se_v1("\u51842").intern(), null, null, null, 62) + ']';
    }

    @Override
    public Object collect(ValueCollector valueCollector, TaskContinuation continuation) {
        CoroutineTask task = new CoroutineTask(valueCollector, this, null, 0);
        ScopeContinuation scopeContinuation = new ScopeContinuation(continuation.getContext(), continuation);
        Object outcome = MediaUtils.runBlockAndComplete(scopeContinuation, scopeContinuation, task);
        // The suspended marker passes through so the caller suspends as well; any other outcome
        // becomes Unit.
        return outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }
}
