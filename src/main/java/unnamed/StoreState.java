/*
 * Keeps the latest ResultState and lets collectors follow it. setValue stores a state and resumes
 * every waiter parked so far. apply starts a CollectFrame that sends the collector each state it
 * has not yet seen, then parks itself in waiters once it has caught up.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A store's in-memory state, and the flow of its states (upstream): a collector gets the current
 * state, then each state set later; the flow never ends by itself.
 */
public final class StoreState implements Dispatcher2 {
    public ResultState value;
    public final Dispatcher2 upstream;
    public final ArrayList waiters = new ArrayList();

    public StoreState(ResultState value) {
        this.value = value;
        // The flow of states is this object itself.
        this.upstream = this;
    }

    public final ResultState getValue() {
        return value;
    }

    public final ResultState snapshot() {
        return value;
    }

    public final void setValue(ResultState state) {
        value = state;
        // Copies and clears the waiters before resuming them, so a frame that parks again while
        // being resumed lands in the next round instead of the list being walked.
        ArrayList waiting = new ArrayList(waiters);
        waiters.clear();
        for (Object waiter : waiting) {
            ((Continuation) waiter).resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final Object apply(SendChannel collector, Continuation2 continuation) {
        return new CollectFrame(this, collector, continuation).invokeSuspend(Unit.INSTANCE);
    }

    /** Emits each state not yet emitted; waits for the next one. */
    static final class CollectFrame extends ContinuationImpl {
        final StoreState state;
        final SendChannel collector;
        /**
         * Starts as a fresh object that no state can equal, so the current state is always emitted
         * first.
         */
        Object last = new Object();

        CollectFrame(StoreState state, SendChannel collector, Continuation completion) {
            super(completion);
            this.state = state;
            this.collector = collector;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            while (true) {
                ResultState current = state.value;
                // Compares by identity: setting the same instance again emits nothing, while a new
                // but equal state is emitted.
                if (current == last) {
                    state.waiters.add(this);
                    return suspended;
                }
                last = current;
                // When the collector suspends, the loop exits; this frame was passed as its
                // continuation.
                if (collector.proceed(current, this) == suspended) {
                    return suspended;
                }
            }
        }
    }
}
