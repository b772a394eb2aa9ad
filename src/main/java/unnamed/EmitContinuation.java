/*
 * Keeps the state of a suspended emit so it can resume. The owner is either a Dispatcher or a
 * MappingCollector, and invokeSuspend re-enters that owner's method with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Frame of a suspended emit: resuming re-enters the owner's emit with this frame. */
public class EmitContinuation extends ContinuationImpl implements Resumable {
    public final Object owner;
    public int label;
    public Object result;

    public EmitContinuation(MappingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public EmitContinuation(Dispatcher owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before the owner's method is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner instanceof Dispatcher
                ? ((Dispatcher) this.owner).emitUpdate(this)
                : ((MappingCollector) this.owner).emit(null, this);
    }
}
