/*
 * A hand-written coroutine state machine for one store update. Label 0 reads the current Emission
 * and runs the action on it. Label 1 keeps the old data when the result is equal, or writes the
 * result with the cache updated. The default label returns the written data. label, current and
 * updated hold the progress across suspensions.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The write step of an update: runs the transform on the current data and, when the result
 * differs, writes it; returns the data the store then holds.
 */
public final class SuspendAction extends ContinuationImpl {
    public final StateStore store;
    public final TaskContext context;
    public final TwoArgFunction action;
    public int label;
    public Emission current;
    public Object updated;

    public SuspendAction(StateStore store, TaskContext context, TwoArgFunction action, Continuation completion) {
        super(completion);
        this.store = store;
        this.context = context;
        this.action = action;
    }

    /**
     * Builds a fresh frame for each call, so every update starts at label 0 with its own saved
     * fields.
     */
    public final Object invoke(Object continuation) {
        return new SuspendAction(store, context, action, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        switch (label) {
            case 0:
                current = (Emission) store.state.getValue();
                // Sets the label before the call, so a resumed frame enters case 1 with the
                // action's result.
                label = 1;
                result = new SuspendTaskRunner(action, current, null, 5).invoke(store.scope, this);
                if (result == suspended) {
                    return suspended;
                }
                // fall through
            case 1:
                // An equal result ends the update without a write: version and state stay as they
                // are, and the old data is returned.
                if (Checks.areEqual(current.value, result)) {
                    return current.value;
                }
                updated = result;
                // After the write the frame returns updated, the new data, not the version that
                // write gives back. For example, with data "a" and a result of "b", the version
                // grows by one, the state becomes an Emission of "b", and "b" is returned.
                label = 2;
                if (store.write(result, true, this) == suspended) {
                    return suspended;
                }
                // fall through
            default:
                return updated;
        }
    }
}
