package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A store that holds its data in memory: data and version are what a file read would give; the
 * state becomes an Emission of them once initialised. Updates run under the write lock.
 */
public class StateStore extends SharedSource {
    public final Mutex writeLock = new Mutex();
    public Object data;
    public int version;

    public StateStore(TaskScope scope, Object data) {
        super(scope, new StoreState(InitialState.INSTANCE));
        this.data = data;
    }

    public final Mutex getWriteLock() {
        return writeLock;
    }

    /** Stores the value under a new version; with updateCache the state becomes its Emission. */
    public Object write(Object value, boolean updateCache, Continuation continuation) {
        data = value;
        version++;
        if (updateCache) {
            state.setValue(new Emission(value != null ? value.hashCode() : 0, version, value));
        }
        return version;
    }

    /** Reads the data (a file store: its file) into the state. */
    public static Object reinitialize(StateStore store, Continuation continuation) {
        Object value = store instanceof ChannelCoroutine ? ((ChannelCoroutine) store).readData(continuation) : store.data;
        store.state.setValue(new Emission(value != null ? value.hashCode() : 0, store.version, value));
        return Unit.INSTANCE;
    }

    /** The current state, read first when the store was not initialised. */
    public static ResultState readState(StateStore store) {
        ResultState current = store.state.getValue();
        if (current instanceof InitialState) {
            reinitialize(store, null);
        }
        return store.state.getValue();
    }

    /** Handles one update message: its reply gets the update's result or error. */
    public static Object processMessage(StateStore store, RunConfig message, Continuation continuation) {
        AckContinuation ack = new AckContinuation(message, continuation);
        Object outcome;
        try {
            outcome = new SuspendTaskRunner(store, message, null, 4).invoke(store.scope, ack);
            if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        } catch (Throwable thrown) {
            outcome = ResultKt.createFailure(thrown);
        }
        message.delegate.handle(outcome);
        return Unit.INSTANCE;
    }

    /** Completes the reply when the update ends after suspending, then resumes the actor. */
    static final class AckContinuation implements Continuation {
        final RunConfig message;
        final Continuation caller;

        AckContinuation(RunConfig message, Continuation caller) {
            this.message = message;
            this.caller = caller;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return caller.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            message.delegate.handle(result);
            caller.resumeWith(Unit.INSTANCE);
        }
    }
}
